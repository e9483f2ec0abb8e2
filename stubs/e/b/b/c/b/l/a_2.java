// Stand-in for the ads SDK's log: serves no real ads and calls no server.
package e.b.b.c.b.l;

import android.util.Log;

public class a_2 {
  public static void z1(String message) {
    Log.i("Ads", message);
  }

  public static void O1(String message, Throwable error) {
    Log.w("Ads", message, error);
  }
}
