// Stand-in for the ads SDK's init settings: serves no real ads and calls no server.
package e.b.b.c.e.a;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class q1 {
  private static final q1 SETTINGS = new q1();
  /** The listeners told when initialisation is done. */
  public final List<InitCallback> a = new ArrayList<>();
  public final Object b = new Object();
  public final Client c = new Client();
  /** Initialisation started, and done. */
  public boolean d_4, e_3;
  public final Object f = new Object();
  /** The initialisation status. */
  public o1 g;

  public static q1 a() {
    return SETTINGS;
  }

  public String b() {
    return "1.1";
  }

  public o1 c() {
    return g;
  }

  public void d(Context context) {
  }

  /** The SDK's client, which does nothing here. */
  public static class Client {
    public void Z1(p1 listener) {
    }

    public void A1(cd adapterCreator) {
    }

    public void a() {
    }

    public void i0(String appId, e.b.b.c.c.b<?> wrapper) {
    }
  }
}
