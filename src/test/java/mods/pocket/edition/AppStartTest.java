/*
 * Robolectric tests of the app's start: an app-open ad is already kept before any activity exists
 * and is shown only once by the launcher; showAd without an ad calls back at once; a banner loads
 * only when its container is visible, and only once; and the main button opens the install screen.
 * AdManager's ad is cleared after each test because the object outlives the test.
 */
package mods.pocket.edition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import java.time.Duration;

import app.main.AdManager;
import app.main.InstallFragment;
import e.b.b.c.a.i;
import e.b.b.c.a.z.a_2;
import kotlin.Unit;
import mods.pocket.edition.furniture.R;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
  /**
   * Advances the main looper's clock by 100 ms, running posted and delayed work such as layout
   * passes.
   */
  static void idle() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
  }

  /**
   * Expects the banner view as the first child of banner_layout; the cast fails otherwise.
   */
  static i banner(MainActivity activity) {
    FrameLayout container = activity.findViewById(R.id.banner_layout);
    return (i) container.getChildAt(0);
  }

  @After
  public void forgetAd() {
    AdManager.INSTANCE.setLoadedAd(null);
  }

  @Test
  public void startKeepsAnAppOpenAdThatTheLauncherShowsOnce() {
    // The ad must be kept before any activity is built. setup's start step shows it and clears
    // loadedAd, so the later stop, restart and start find nothing to show and the count stays 1.
    a_2 ad = AdManager.INSTANCE.getLoadedAd();
    assertNotNull(ad);
    ActivityController<MainActivity> launcher = Robolectric.buildActivity(MainActivity.class).setup();
    assertEquals(1, ad.shown);
    assertNull(AdManager.INSTANCE.getLoadedAd());
    launcher.pause().stop().restart().start().resume();
    assertEquals(1, ad.shown);
  }

  @Test
  public void showAdWithoutAnAdCallsBackAtOnce() {
    // With loadedAd null, showAd runs the callback itself; the array lets the lambda set a flag
    // the test can read.
    MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    boolean[] closed = {false};
    AdManager.INSTANCE.showAd(activity, () -> {
      closed[0] = true;
      return Unit.INSTANCE;
    });
    assertTrue(closed[0]);
  }

  @Test
  public void bannersLoadOnceWhenVisibleAndMainButtonOpensInstallScreen() {
    // Building the activity in steps lets the test hide the container before the first layout
    // pass; while it is GONE, layout passes request no banner.
    ActivityController<MainActivity> launcher = Robolectric.buildActivity(MainActivity.class).create().start();
    MainActivity activity = launcher.get();
    View container = activity.findViewById(R.id.banner_layout);
    container.setVisibility(View.GONE);
    launcher.postCreate(null).resume().visible();
    idle();
    assertEquals(0, banner(activity).requests.size());
    // Once it is visible a layout pass loads the banner, and the listener removes itself, so
    // layouts after that add no request.
    container.setVisibility(View.VISIBLE);
    idle();
    container.requestLayout();
    idle();
    assertEquals(1, banner(activity).requests.size());

    // The button replaces MainFragment with InstallFragment, so the banner_layout found afterwards
    // belongs to the install screen; its banner also loads once, and a later layout adds no
    // request.
    activity.findViewById(R.id.button).performClick();
    idle();
    assertTrue(activity.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof InstallFragment);
    activity.findViewById(R.id.banner_layout).requestLayout();
    idle();
    assertEquals(1, banner(activity).requests.size());
  }
}
