/*
 * Holds the install screen's root RelativeLayout, its banner container and the mod list, so
 * callers reach them by field; getRoot returns the root the constructor received.
 */
package app.main.databinding;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/** The views of fragment_install, as a view binding holds them. */
public final class FragmentInstallBinding {
  public final RelativeLayout rootView;
  public final FrameLayout bannerLayout;
  public final RecyclerView recycler;

  public FragmentInstallBinding(RelativeLayout rootView, FrameLayout bannerLayout, RecyclerView recycler) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.recycler = recycler;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }
}
