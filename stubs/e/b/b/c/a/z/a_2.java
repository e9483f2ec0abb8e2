// Stand-in for the ads SDK's app-open ad: serves no real ads and calls no server.
package e.b.b.c.a.z;

import android.app.Activity;
import android.content.Context;

import e.b.b.c.a.f_2;

public class a_2 {
  /** How often this app-open ad was shown. */
  public int shown;

  /** Hands a new ad to the callback at once. */
  public static void a(Context context, String adUnitId, f_2 request, LoadCallback callback) {
    callback.onAdLoaded(new a_2());
  }

  /** Shows the ad, which is dismissed at once. */
  public void show(Activity activity, Runnable onDismissed) {
    shown++;
    onDismissed.run();
  }

  public abstract static class LoadCallback {
    public abstract void onAdLoaded(a_2 ad);
  }
}
