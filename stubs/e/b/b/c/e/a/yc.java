// Stand-in for the ads SDK's app-id holder: serves no real ads and calls no server.
package e.b.b.c.e.a;

import android.content.Context;

public class yc {
  public static yc b;

  public void a(Context context, String appId) {
  }
}
