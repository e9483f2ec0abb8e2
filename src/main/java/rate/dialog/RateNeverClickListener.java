package rate.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/** Remembers not to ask again, beside the ask time in SP_RATE_LIBRARY, and closes the rate dialog. */
public final class RateNeverClickListener extends RateLaterClickListener {
  public final Activity activity;

  public RateNeverClickListener(Activity activity, AlertDialog dialog) {
    super(dialog);
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.getSharedPreferences("SP_RATE_LIBRARY", Context.MODE_PRIVATE).edit().putBoolean("SP_KEY_NEVER_ASK_AGAIN", true).apply();
    super.onClick(v);
  }
}
