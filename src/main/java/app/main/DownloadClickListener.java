/*
 * Handles a click on the download dialog's button. It shows an ad, reveals the progress bar, and
 * copies the asset files/<fileName> into the app's first external files directory on a new thread.
 * After a half-second pause on that thread, it posts back to the main thread to hide the bar, show
 * the completion text, relabel the button and give it a new handler. That handler shows another
 * ad, dismisses the download dialog, and builds a second dialog from alert_dialog_install. That
 * dialog's views replace the fragment's lineBar, downloadButton and completedText before an
 * InstallClickListener is attached.
 */
package app.main;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import mods.pocket.edition.furniture.R;
import rate.dialog.KotlinHelpers;

public final class DownloadClickListener implements View.OnClickListener {
  /**
   * Only its fragment field is used, to reach the views this listener reads and replaces.
   */
  public final ShowInstallDialog owner;
  /**
   * Asset name under files/, used unchanged as the name of the copy and passed on to
   * InstallClickListener.
   */
  public final String fileName;

  @Override
  public final void onClick(View v) {
    // The ad call and the progress bar change both happen on the main thread before the worker
    // starts; requireActivity throws if the fragment is detached.
    AdManager.INSTANCE.showAd(this.owner.fragment.requireActivity(), DownloadAdCallback.INSTANCE);
    InstallFragment.getLineBar(this.owner.fragment).setVisibility(View.VISIBLE);
    // The copy and the pause run on a worker thread, so the progress bar shows meanwhile.
    new Thread(() -> {
    try {
      Context context = this.owner.fragment.getActivity();
      // If the fragment is detached when the worker runs, the copy is skipped, but the pause and
      // the posted UI update still happen.
      if (context != null) {
        Fragment fragment = this.owner.fragment;
        String filename = this.fileName;
        // Copies the asset files/<name> into the first external files directory
        InputStream input = context.getAssets().open("files/" + filename);
        Throwable inputError = null;
        try {
          Context fragmentContext = fragment.requireContext();
          // Index 0 is the primary external files directory; FileOutputStream creates the file
          // there or truncates an existing one.
          String dir = fragmentContext.getExternalFilesDirs(null)[0].getAbsolutePath() + '/' + filename;
          File outputFile = new File(dir);
          OutputStream output = new FileOutputStream(outputFile);
          Throwable outputError = null;

          try {
            byte[] buffer = new byte[8192];

            int bytesRead;
            // read returns -1 at end of stream, which ends the loop; a zero-length read writes
            // nothing and the loop goes on.
            while ((bytesRead = input.read(buffer)) >= 0) {
              output.write(buffer, 0, bytesRead);
            }
          } catch (Throwable ex) {
            // Recorded so the finally block hands it to closeFinally with the stream, then
            // rethrown so the input stream's handler records it as well.
            outputError = ex;
            throw ex;
          } finally {
            KotlinHelpers.closeFinally(output, outputError);
          }
        } catch (Throwable ex) {
          inputError = ex;
          throw ex;
        } finally {
          KotlinHelpers.closeFinally(input, inputError);
        }
      }

      // This pause runs on the worker thread. The rest is posted to the main thread through the
      // clicked button, and is dropped if the dialog has closed by then.
      Thread.sleep(500L);
      v.post(() -> {
      InstallFragment.getLineBar(this.owner.fragment).setVisibility(View.INVISIBLE);
      TextView completedText = this.owner.fragment.completedText;
      completedText.setVisibility(View.VISIBLE);
      InstallFragment.getDownloadButton(this.owner.fragment).setText(this.owner.fragment.getResources().getString(R.string.close));
      InstallFragment.getDownloadButton(this.owner.fragment).setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
          // Runs on a later click of the same button, once the copy has finished and the label
          // reads close.
          AdManager.INSTANCE.showAd(owner.fragment.requireActivity(), CloseAdCallback.INSTANCE);
          InstallFragment.getDialog(owner.fragment).dismiss();
          InstallFragment fragment = owner.fragment;
          String fileName = DownloadClickListener.this.fileName;
          AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
          View view = fragment.getLayoutInflater().inflate(R.layout.alert_dialog_install, null, false);
          // missingId is set before each lookup, so the exception below names the first view that
          // the layout lacks.
          int missingId = R.id.alert_button;
          MaterialButton alert_button = (MaterialButton) view.findViewById(R.id.alert_button);
          if (alert_button != null) {
            missingId = R.id.alert_complete;
            MaterialTextView alert_complete = (MaterialTextView) view.findViewById(R.id.alert_complete);
            if (alert_complete != null) {
              missingId = R.id.alert_descr;
              if ((MaterialTextView) view.findViewById(R.id.alert_descr) != null) {
                missingId = R.id.alert_progress;
                ProgressBar alert_progress = (ProgressBar) view.findViewById(R.id.alert_progress);
                if (alert_progress != null) {
                  missingId = R.id.alert_title;
                  if ((MaterialTextView) view.findViewById(R.id.alert_title) != null) {
                    // All five views exist here; from now on the fragment's getters return this
                    // new dialog's views instead of the download dialog's.
                    ConstraintLayout root = (ConstraintLayout) view;
                    fragment.lineBar = alert_progress;
                    fragment.downloadButton = alert_button;
                    fragment.completedText = alert_complete;
                    Button button = fragment.downloadButton;
                    button.setOnClickListener(new InstallClickListener(fragment, fileName));
                    builder.setView(root);                                            // set alert dialog to show custom layout
                    AlertDialog dialog = builder.create();
                    fragment.dialog = dialog;
                    dialog.setOnCancelListener(new InstallDialogCancelListener(fragment));
                    dialog.show();
                    return;
                  }
                }
              }
            }
          }

          String missingName = view.getResources().getResourceName(missingId);
          throw new NullPointerException("Missing required view with ID: ".concat(missingName));
        }
      });
      });
    } catch (Throwable undeclared) {
      // Checked exceptions from the streams and from sleep leave the Runnable through rethrow and
      // end the worker thread uncaught.
      throw rethrow(undeclared);
    }
    }).start();
  }

  public DownloadClickListener(ShowInstallDialog owner, String fileName) {
    this.owner = owner;
    this.fileName = fileName;
  }

  // Rethrows a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast is erased, so the original Throwable propagates as is; the return type only lets
    // callers write throw rethrow(e).
    throw (T) thrown;
  }
}
