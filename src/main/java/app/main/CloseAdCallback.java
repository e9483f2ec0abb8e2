package app.main;

/** Runs when the ad shown on closing a dialog is dismissed: nothing waits for it either. */
public final class CloseAdCallback extends DownloadAdCallback {
  public static final CloseAdCallback INSTANCE = new CloseAdCallback();
}
