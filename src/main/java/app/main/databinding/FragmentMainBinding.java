/*
 * Holds the main screen's root, banner container and button. The constructor also takes
 * description, image and title but stores none of them, so only those three views can be reached
 * through the binding.
 */
package app.main.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/** The views of fragment_main that the code reads, as a view binding holds them. */
public final class FragmentMainBinding {
  public final ConstraintLayout rootView;
  public final FrameLayout bannerLayout;
  public final MaterialButton button;

  public FragmentMainBinding(ConstraintLayout rootView, FrameLayout bannerLayout, MaterialButton button,
      MaterialTextView description, ImageView image, MaterialTextView title) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.button = button;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }
}
