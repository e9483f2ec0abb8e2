/*
 * Dismisses its dialog on any click; RateNeverClickListener extends it and calls this after saving
 * its flag.
 */
package rate.dialog;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/** Closes the rate dialog. */
public class RateLaterClickListener implements View.OnClickListener {
  public final AlertDialog dialog;

  public RateLaterClickListener(AlertDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
  }
}
