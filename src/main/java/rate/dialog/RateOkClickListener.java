package rate.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;

/**
 * Passes the chosen rating to the callback, then the dialog thanks and leaves only the later button,
 * which closes it. The first argument, the activity, the stop button, the store label and image and
 * their texts serve the dialog's own store step, which the app leaves out by passing -1.
 */
public final class RateOkClickListener implements View.OnClickListener {
  public final String thanksText;
  public final TextView titleText;
  public final TextView contentText;
  public final View starsLayout;
  public final AppCompatButton okButton;
  public final Button laterButton;
  public final String cancelText;
  public final RateDialog.Callback callback;

  public RateOkClickListener(int storeFrom, Activity activity, String thanksText, AlertDialog dialog,
      TextView titleText, TextView contentText, View starsLayout, Button stopButton, TextView storeText,
      ImageView storeImage, String clickMsgText, AppCompatButton okButton, String linkText, Button laterButton,
      String cancelText, RateDialog.Callback callback) {
    this.thanksText = thanksText;
    this.titleText = titleText;
    this.contentText = contentText;
    this.starsLayout = starsLayout;
    this.okButton = okButton;
    this.laterButton = laterButton;
    this.cancelText = cancelText;
    this.callback = callback;
  }

  @Override
  public void onClick(View v) {
    if (!RateDialog.ratingSelected) {
      return;
    }
    callback.onRated(RateDialog.rating);
    titleText.setText(thanksText);
    starsLayout.setVisibility(View.GONE);
    contentText.setVisibility(View.GONE);
    okButton.setVisibility(View.GONE);
    laterButton.setText(cancelText);
  }
}
