// Stand-in for the ads SDK's main-thread handler: serves no real ads and calls no server.
package e.b.b.c.e.a;

import android.os.Handler;
import android.os.Looper;

public class nm {
  public static final Handler b = new Handler(Looper.getMainLooper());
}
