package app.main;

/** Cancelling the download dialog closes it as its Close button does: the close ad shows. */
public final class DownloadDialogCancelListener extends InstallDialogCancelListener {
  public DownloadDialogCancelListener(ShowInstallDialog owner) {
    super(owner.fragment);
  }
}
