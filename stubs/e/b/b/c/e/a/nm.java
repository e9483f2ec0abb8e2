package e.b.b.c.e.a;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the ads SDK: serves no real ads and calls no server. */
public class nm {
  public static final Handler b = new Handler(Looper.getMainLooper());
}
