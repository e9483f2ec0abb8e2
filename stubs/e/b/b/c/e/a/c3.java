package e.b.b.c.e.a;

import android.content.Context;

/** Stand-in for the ads SDK: serves no real ads and calls no server. */
public class c3 {
  public static final u2<Boolean> c3 = new u2<>(false);

  public static void a(Context context) {
  }
}
