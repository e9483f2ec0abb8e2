// Stand-in for the ads SDK's flags: serves no real ads and calls no server.
package e.b.b.c.e.a;

import android.content.Context;

public class c3 {
  public static final u2<Boolean> c3 = new u2<>(false);

  public static void a(Context context) {
  }
}
