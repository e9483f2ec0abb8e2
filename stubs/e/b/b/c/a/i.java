// Stand-in for the ads SDK's banner view: serves no real ads and calls no server.
package e.b.b.c.a;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class i extends View {
  /** The requests that this banner was asked to load. */
  public final List<f_2> requests = new ArrayList<>();

  public i(Context context) {
    super(context);
  }

  public void loadAd(f_2 request) {
    requests.add(request);
  }
}
