package e.b.b.c.e.a;

import android.content.Context;

/** Stand-in for the ads SDK: serves no real ads and calls no server. */
public class yc {
  public static yc b;

  public void a(Context context, String appId) {
  }
}
