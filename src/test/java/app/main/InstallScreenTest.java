/*
 * Robolectric tests of the install screen, all reached through the main screen's button: the
 * listed mods and the storage request, download then install handing the copied file on,
 * cancelling the download dialog, both rate-dialog paths, and adjustColor's arithmetic. AdManager
 * is a process-wide object, so the ad a test puts in it is cleared after each test.
 */
package app.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import e.b.b.c.a.z.a_2;
import mods.pocket.edition.MainActivity;
import mods.pocket.edition.furniture.R;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import rate.dialog.RateDialog;

@RunWith(RobolectricTestRunner.class)
public class InstallScreenTest {
  /**
   * JUnit builds a new instance for each test, so each test gets its own launched MainActivity
   * showing MainFragment.
   */
  private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);

  /**
   * Pops any install screen left on the back stack so the main button is on screen again, clicks
   * it, and drains the main looper so the fragment transaction commits. It then drops activities
   * started so far, so getNextStartedActivity sees only what the test itself triggers.
   */
  private InstallFragment openInstallScreen() {
    activity.getSupportFragmentManager().popBackStackImmediate();
    activity.findViewById(R.id.button).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    shadowOf(activity).clearNextStartedActivities();
    return (InstallFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
  }

  /**
   * Idles the main looper after the click so posted work, such as dialog changes, is done before
   * the caller asserts.
   */
  private static void click(Dialog dialog, int id) {
    dialog.findViewById(id).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Without this, an ad set by one test would be shown in the next test that starts an activity.
   */
  @After
  public void forgetAd() {
    AdManager.INSTANCE.setLoadedAd(null);
  }

  /**
   * Expects exactly the two bundled mod names in this order, and that opening the screen requests
   * write and read storage access with request code 321.
   */
  @Test
  public void listsTheBundledModsAndAsksForStorage() {
    RecyclerView recycler = openInstallScreen().recycler;
    assertEquals(2, recycler.getChildCount());
    assertEquals("mod_chairs.addon", ((TextView) recycler.getChildAt(0)).getText().toString());
    assertEquals("mod_lamps.addon", ((TextView) recycler.getChildAt(1)).getText().toString());
    ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
    assertEquals(321, request.requestCode);
    assertArrayEquals(new String[] {"android.permission.WRITE_EXTERNAL_STORAGE",
        "android.permission.READ_EXTERNAL_STORAGE"}, request.requestedPermissions);
  }

  @Test
  public void downloadThenInstallHandsTheCopiedFileToTheGame() throws Exception {
    // Tapping row 0 opens the download dialog, whose button starts the copy while lineBar shows.
    InstallFragment fragment = openInstallScreen();
    fragment.recycler.getChildAt(0).performClick();
    Dialog download = fragment.dialog;
    click(download, R.id.alert_button);
    assertEquals(View.VISIBLE, fragment.lineBar.getVisibility());
    // Polls up to 100 times with 50 ms sleeps, about five seconds, draining the looper each time
    // until lineBar hides.
    for (int tries = 0; tries < 100 && fragment.lineBar.getVisibility() == View.VISIBLE; tries++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    // When the copy is done the same button reads Close and dismisses the dialog; fragment.dialog
    // then holds a second dialog whose button installs.
    assertEquals("Close", ((Button) download.findViewById(R.id.alert_button)).getText().toString());
    click(download, R.id.alert_button);
    assertFalse(download.isShowing());
    click(fragment.dialog, R.id.alert_button);

    // The install intent must be ACTION_VIEW with read permission, and its content URI must yield
    // exactly the asset's bytes, which shows the copy is complete.
    Intent intent = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, intent.getAction());
    assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    byte[] handed = activity.getContentResolver().openInputStream(intent.getData()).readAllBytes();
    assertArrayEquals(activity.getAssets().open("files/mod_chairs.addon").readAllBytes(), handed);
  }

  @Test
  public void cancellingTheDownloadDialogShowsTheCloseAd() {
    InstallFragment fragment = openInstallScreen();
    // A fresh ad is kept directly so the cancel path has something to show; a shown count of 1
    // proves that cancel reached AdManager.showAd.
    a_2 ad = new a_2();
    AdManager.INSTANCE.setLoadedAd(ad);
    fragment.recycler.getChildAt(1).performClick();
    // cancel(), unlike dismiss(), fires the dialog's cancel listener.
    fragment.dialog.cancel();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1, ad.shown);
  }

  /**
   * Opening the install screen shows the rate dialog with OK disabled until a star is tapped. Four
   * stars then OK must open the store page for this package and set saved_rate in the activity's
   * preferences, so reopening the screen shows no new dialog.
   */
  @Test
  public void highRatingOpensTheStoreAndIsNotAskedAgain() {
    openInstallScreen();
    Dialog rate = ShadowDialog.getLatestDialog();
    assertFalse(rate.findViewById(R.id.alert_BTN_ok).isEnabled());
    click(rate, R.id.alert_BTN_star_4);
    assertEquals("4/5\nContinue", ((Button) rate.findViewById(R.id.alert_BTN_ok)).getText().toString());
    click(rate, R.id.alert_BTN_ok);
    assertEquals("market://details?id=mods.pocket.edition.furniture",
        shadowOf(activity).getNextStartedActivity().getDataString());
    assertTrue(activity.getPreferences(Context.MODE_PRIVATE).getBoolean("saved_rate", false));
    openInstallScreen();
    assertSame(rate, ShadowDialog.getLatestDialog());
  }

  /**
   * Two stars then OK must start no activity; Later closes the dialog, saved_rate stays false, and
   * reopening the screen shows a new rate dialog.
   */
  @Test
  public void lowRatingSavesNothingAndIsAskedAgain() {
    openInstallScreen();
    Dialog rate = ShadowDialog.getLatestDialog();
    click(rate, R.id.alert_BTN_star_2);
    click(rate, R.id.alert_BTN_ok);
    assertNull(shadowOf(activity).getNextStartedActivity());
    click(rate, R.id.alert_BTN_later);
    assertFalse(rate.isShowing());
    assertFalse(activity.getPreferences(Context.MODE_PRIVATE).getBoolean("saved_rate", false));
    openInstallScreen();
    assertNotSame(rate, ShadowDialog.getLatestDialog());
  }

  @Test
  public void adjustColorDarkensLightensAndClamps() {
    // Integer division truncates: 0xFF at -33 is 255*67/100 = 170 (AA), 0x98 is 152*67/100 = 101
    // (65), and 0 stays 0.
    assertEquals("#AA6500", RateDialog.adjustColor("#FF9800", -33));
    assertEquals("#C06030", RateDialog.adjustColor("#804020", 50));
    // At +100, 0xC0 doubles to 384 and 0x80 to 256, and both are clamped to FF.
    assertEquals("#FFFF00", RateDialog.adjustColor("#C08000", 100));
    // At -150 each factor is -50, so 255*-50/100 = -127, which is clamped to 00.
    assertEquals("#000000", RateDialog.adjustColor("#FF9800", -150));
  }
}
