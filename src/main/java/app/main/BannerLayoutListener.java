package app.main;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import e.b.b.c.a.f_2;
import e.b.b.c.a.i;
import kotlin.jvm.internal.Ref;

/**
 * Loads the banner once, on the first layout pass where its container is visible, then stops
 * listening.
 */
public final class BannerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  public final Ref.BooleanRef loaded;
  public final i adView;
  public final FrameLayout container;

  // The activity hosts the banner; loading it needs nothing more from it.
  public BannerLayoutListener(Ref.BooleanRef loaded, i adView, FrameLayout container, Activity activity) {
    this.loaded = loaded;
    this.adView = adView;
    this.container = container;
  }

  @Override
  public void onGlobalLayout() {
    if (!loaded.element && container.getVisibility() == View.VISIBLE) {
      loaded.element = true;
      adView.loadAd(new f_2(new f_2.a_2()));
      // Done: the window no longer holds the banner and its container.
      container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
  }
}
