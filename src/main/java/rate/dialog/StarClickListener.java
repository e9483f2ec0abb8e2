/*
 * Lights the stars up to the tapped one and stores that count in RateDialog's shared fields, where
 * RateOkClickListener reads it; it also enables OK and puts the count on its label.
 */
package rate.dialog;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatButton;

import java.util.Arrays;

/** A tap on star n lights stars 1..n, records n and lets OK go on with it. */
public final class StarClickListener implements View.OnClickListener {
  public final ImageButton[] stars;
  public final int activeIcon;
  public final int inactiveIcon;
  public final AppCompatButton okButton;
  public final String continueText;

  public StarClickListener(ImageButton[] stars, int activeIcon, int inactiveIcon, AppCompatButton okButton,
      String continueText) {
    this.stars = stars;
    this.activeIcon = activeIcon;
    this.inactiveIcon = inactiveIcon;
    this.okButton = okButton;
    this.continueText = continueText;
  }

  @Override
  public void onClick(View v) {
    // indexOf compares with equals, so a view outside stars gives -1 and chosen 0, dimming every
    // star. Example: tapping stars[3] gives 4, so indices 0 to 3 take activeIcon and OK reads
    // "4/5" over continueText.
    int chosen = Arrays.asList(stars).indexOf(v) + 1;
    for (int i = 0; i < stars.length; i++) {
      stars[i].setImageResource(i < chosen ? activeIcon : inactiveIcon);
    }
    RateDialog.ratingSelected = true;
    RateDialog.rating = chosen;
    okButton.setEnabled(true);
    okButton.setText(chosen + "/5\n" + continueText);
  }
}
