package app.main;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

/** Hands the copied mod file to the game that installs it, then shows the completed text. */
public final class InstallClickListener implements View.OnClickListener {
  public final InstallFragment fragment;
  public final String fileName;

  public InstallClickListener(InstallFragment fragment, String fileName) {
    this.fragment = fragment;
    this.fileName = fileName;
  }

  @Override
  public void onClick(View v) {
    Context context = fragment.requireContext();
    // DownloadClickListener copied the file into the first external files directory.
    File file = new File(context.getExternalFilesDirs(null)[0], fileName);
    Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    fragment.startActivity(intent);
    fragment.completedText.setVisibility(View.VISIBLE);
  }
}
