package app.main;

import android.content.DialogInterface;

/** Cancelling a dialog closes it as its Close button does: the close ad shows. */
public class InstallDialogCancelListener implements DialogInterface.OnCancelListener {
  public final InstallFragment fragment;

  public InstallDialogCancelListener(InstallFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    AdManager.INSTANCE.showAd(fragment.requireActivity(), CloseAdCallback.INSTANCE);
  }
}
