package e.b.b.c.b.l;

import android.util.Log;

/** Stand-in for the ads SDK: serves no real ads and calls no server. */
public class a_2 {
  public static void z1(String message) {
    Log.i("Ads", message);
  }

  public static void O1(String message, Throwable error) {
    Log.w("Ads", message, error);
  }
}
