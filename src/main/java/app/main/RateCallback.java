/*
 * Receives the chosen rating. For a rating of 4 or more it opens the app's store page, first
 * through a market: link and, if no activity handles that, through a web link. A successful launch
 * stores true under the saved_rate key in the activity's preferences, and InstallFragment checks
 * that key before it shows the prompt.
 */
package app.main;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import mods.pocket.edition.furniture.R;
import rate.dialog.RateDialog;

public final class RateCallback implements RateDialog.Callback {
  public final InstallFragment fragment;

  public RateCallback(InstallFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onRated(int rate) {
    // Ratings below 4 store nothing, so InstallFragment will show the prompt again.
    if (rate >= 4) {
      try {
        InstallFragment target = this.fragment;
        Intent intent = new Intent("android.intent.action.VIEW");
        Activity activity = this.fragment.getActivity();
        intent.setData(Uri.parse("market://details?id=" + (activity != null ? activity.getPackageName() : null)));
        target.startActivity(intent);
      } catch (ActivityNotFoundException notFound) {
        InstallFragment target = this.fragment;
        Intent intent = new Intent("android.intent.action.VIEW");
        Activity activity = this.fragment.getActivity();
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id="
            + (activity != null ? activity.getPackageName() : null)));
        try {
          target.startActivity(intent);
        } catch (ActivityNotFoundException noBrowser) {
          return;
        }
      }

      // The flag is written only after a store launch succeeds. If the fallback also finds no
      // activity, nothing is saved.
      SharedPreferences.Editor prefs = this.fragment.requireActivity().getPreferences(Context.MODE_PRIVATE).edit();
      prefs.putBoolean(this.fragment.getString(R.string.saved_rate), true);
      prefs.apply();
    }
  }
}
