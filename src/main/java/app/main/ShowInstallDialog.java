/*
 * Callback that takes a file name, builds the download dialog from alert_dialog and shows it. The
 * dialog's progress bar, button and completion text are stored in the fragment first. The button
 * gets a DownloadClickListener for that file name, and the fragment's dialog field points at the
 * new dialog so later listeners can dismiss it.
 */
package app.main;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import mods.pocket.edition.furniture.R;

public final class ShowInstallDialog extends Lambda<Unit> implements Function1<String, Unit> {
  public final InstallFragment fragment;

  @Override
  public Unit invoke(String fileName) {
    AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
    View view = fragment.getLayoutInflater().inflate(R.layout.alert_dialog, null, false);
    // missingId is set before each lookup, so the exception below names the first view the layout
    // lacks; for example, a missing alert_progress stops the chain with that id.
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
              ConstraintLayout root = (ConstraintLayout) view;
              // These writes replace whatever an earlier dialog left in the fragment, so the
              // getters now return this dialog's views.
              this.fragment.lineBar = alert_progress;
              this.fragment.downloadButton = alert_button;
              this.fragment.completedText = alert_complete;
              InstallFragment.getDownloadButton(this.fragment).setOnClickListener(new DownloadClickListener(this, fileName));
              builder.setView(root);
              this.fragment.dialog = builder.create();
              // The cancel listener receives this instance and reaches the fragment through it.
              InstallFragment.getDialog(this.fragment).setOnCancelListener(new DownloadDialogCancelListener(this));
              InstallFragment.getDialog(this.fragment).show();
              return Unit.INSTANCE;
            }
          }
        }
      }
    }

    String missingName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }

  public ShowInstallDialog(InstallFragment fragment) {
    // Arity 1 for Kotlin's Lambda base, matching the single file-name argument.
    super(1);
    this.fragment = fragment;
  }
}
