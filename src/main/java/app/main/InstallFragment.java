/*
 * Fragment that lists mod assets and may show a rating prompt. A lazily inflated binding supplies
 * the banner container and the recycler. onCreate attaches a banner view once. onViewCreated
 * requests storage permissions if either is missing and fills the recycler with asset names under
 * files/ that start with mod. Unless the saved_rate preference is true, it then builds and shows
 * the rate dialog. The lineBar, downloadButton, completedText and dialog fields are assigned by
 * ShowInstallDialog and DownloadClickListener when they build their dialogs; the static getters
 * let those classes read them back.
 */
package app.main;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.main.databinding.FragmentInstallBinding;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import mods.pocket.edition.furniture.R;
import rate.dialog.KotlinHelpers;
import rate.dialog.RateDialog;
import rate.dialog.RateLaterClickListener;
import rate.dialog.RateNeverClickListener;
import rate.dialog.RateOkClickListener;
import rate.dialog.StarClickListener;

public final class InstallFragment extends Fragment {
  public static final int NONE = 0;
  /**
   * Assigned in onViewCreated from the binding.
   */
  public RecyclerView recycler;
  /**
   * Progress bar of whichever install dialog was built last; it is null until ShowInstallDialog
   * first runs.
   */
  public ProgressBar lineBar;
  public Button downloadButton;
  public TextView completedText;
  /**
   * Stops a repeated onCreate on the same instance from adding a second banner view.
   */
  public boolean bannerAdded;
  public AlertDialog dialog;

  /**
   * Wraps InflateBinding, which runs once on the first getValue; every later access returns that
   * same binding.
   */
  public final Lazy<FragmentInstallBinding> binding = KotlinHelpers.lazy(new InflateBinding());

  @Override
  public void onCreate(Bundle state) {
    super.onCreate(state);
    if (!bannerAdded) {
      FrameLayout bannerContainer = getBinding().bannerLayout;
      FragmentActivity activity = requireActivity();
      // An e.b.b.c.a.i built with the activity is added to the banner container at once and is
      // passed to the layout listener below.
      e.b.b.c.a.i adView = new e.b.b.c.a.i(activity);
      bannerContainer.addView(adView);
      // Mutable flag handed to BannerLayoutListener, starting at false.
      Ref.BooleanRef loaded = new Ref.BooleanRef();
      loaded.element = false;
      bannerContainer.getViewTreeObserver().addOnGlobalLayoutListener(
          new BannerLayoutListener(loaded, adView, bannerContainer, activity));
      bannerAdded = true;
    }
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState
  ) {
    // The root was inflated with a null parent, so container is not used here.
    return getBinding().rootView;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // Both storage permissions are checked.
    final String[] permissions = {
        "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"
    };
    Context context = requireContext();
    boolean granted = true;
    for (int i = 0; i < permissions.length; i++) {
      String permission = permissions[i];
      if (permission == null)
        throw new IllegalArgumentException("permission is null");
      // The first permission not granted ends the loop with granted set to false.
      if (context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid())
          == PackageManager.PERMISSION_GRANTED)
        continue;
      granted = false;
      break;
    }
    // Both permissions are requested even when only one is missing; the same request code is used
    // on both API paths.
    if (!granted) {
      FragmentActivity activity = requireActivity();
      // From API 23 the activity's own requestPermissions is called after its request code is
      // validated; older versions go through ActivityCompat.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        activity.validateRequestPermissionsRequestCode(321);
        activity.requestPermissions(permissions, 321);
      } else
        ActivityCompat.requestPermissions(activity, permissions, 321);
    }
    RecyclerView recycler = getBinding().recycler;
    this.recycler = recycler;
    List<String> mods = new ArrayList<>();
    Activity activity = getActivity();
    String[] list;
    // list stays null when the activity is detached or has no AssetManager, which leaves mods
    // empty; an IOException from list is rethrown unchecked.
    if (activity != null) {
      AssetManager assets;
      if ((assets = activity.getAssets()) != null) {
        try {
          list = assets.list("files");
        } catch (IOException e) {
          throw rethrow(e);
        }
      }
      else {
        list = null;
      }
    }
    else {
      list = null;
    }
    if (list != null)
      for (int len = list.length, i = 0; i < len; i++) {
        String string = list[i];
        // Names are kept in the order list returns them; for example mod1.mcpack is kept and
        // readme.txt is dropped.
        if (string.startsWith("mod"))
          mods.add(string);
      }
    // ShowInstallDialog is handed to the adapter as the callback that opens the download dialog
    // for a given file name.
    recycler.setAdapter(new ModListAdapter(requireContext(), mods, new ShowInstallDialog(this)));
    // The prompt is shown while nothing is stored under the saved_rate key, since the default is
    // false; RateCallback stores true.
    if (!requireActivity().getPreferences(Context.MODE_PRIVATE)
             .getBoolean(getString(R.string.saved_rate), false)) {
      Activity hostActivity = requireActivity();
      String descAsk = getString(R.string.rate_title);
      String text = getString(R.string.rate_content);
      String continueText = getString(R.string.rate_continue);
      String clickMsgText = getString(R.string.g_p_text);
      String linkText = getString(R.string.click_here);
      String cancelText = getString(R.string.rate_cancel);
      String thanksText = getString(R.string.rate_thank);
      int statusBarColor = Color.parseColor("#FF9800");
      RateCallback callback = new RateCallback(this);
      // Empty texts fall back to the rate dialog's defaults
      if (descAsk == null || descAsk.equals("")) {
        descAsk = "Rate Us";
      }
      if (text == null || text.equals("")) {
        text = "Tell others what you think about this app";
      }
      if (continueText == null || continueText.equals("")) {
        continueText = "Continue";
      }
      if (clickMsgText == null || clickMsgText.equals("")) {
        clickMsgText = "Please take a moment and rate us on Google Play";
      }
      if (linkText == null || linkText.equals("")) {
        linkText = "click here";
      }
      if (cancelText == null || cancelText.equals("")) {
        cancelText = "Cancel";
      }
      if (thanksText == null || thanksText.equals("")) {
        thanksText = "Thanks for the feedback";
      }
      // Clears RateDialog's static ratingSelected flag before any of this dialog's listeners run.
      RateDialog.ratingSelected = false;
      long currentTimeMillis = System.currentTimeMillis();
      // The time of this prompt goes under SP_KEY_LAST_ASK_TIME in the SP_RATE_LIBRARY file; apply
      // writes it asynchronously.
      SharedPreferences.Editor editor = hostActivity.getSharedPreferences("SP_RATE_LIBRARY", Context.MODE_PRIVATE).edit();
      editor.putLong("SP_KEY_LAST_ASK_TIME", currentTimeMillis);
      editor.apply();
      AlertDialog.Builder builder = new AlertDialog.Builder(hostActivity);
      View dialogView = hostActivity.getLayoutInflater().inflate(R.layout.dialog_rate, null);
      builder.setView(dialogView);
      AlertDialog rateDialog = builder.create();
      // Neither back nor an outside tap closes the dialog; only its buttons' listeners can.
      rateDialog.setCancelable(false);
      rateDialog.setCanceledOnTouchOutside(false);
      RelativeLayout backLayout = (RelativeLayout) dialogView.findViewById(R.id.alert_LAY_back);
      AppCompatButton okButton = (AppCompatButton) dialogView.findViewById(R.id.alert_BTN_ok);
      Button laterButton = (Button) dialogView.findViewById(R.id.alert_BTN_later);
      Button stopButton = (Button) dialogView.findViewById(R.id.alert_BTN_stop);
      TextView titleText = (TextView) dialogView.findViewById(R.id.alert_LBL_title);
      TextView contentText = (TextView) dialogView.findViewById(R.id.alert_LBL_content);
      TextView googleText = (TextView) dialogView.findViewById(R.id.alert_LBL_google);
      View starsLayout = dialogView.findViewById(R.id.alert_LAY_stars);
      ImageView googleImage = (ImageView) dialogView.findViewById(R.id.alert_IMG_google);
      ImageButton star1 = (ImageButton) dialogView.findViewById(R.id.alert_BTN_star_1);
      ImageButton star2 = (ImageButton) dialogView.findViewById(R.id.alert_BTN_star_2);
      ImageButton star3 = (ImageButton) dialogView.findViewById(R.id.alert_BTN_star_3);
      ImageButton star4 = (ImageButton) dialogView.findViewById(R.id.alert_BTN_star_4);
      ImageButton star5 = (ImageButton) dialogView.findViewById(R.id.alert_BTN_star_5);
      // Holds star1 to star5 in order and is shared by the one listener set on all five.
      ImageButton[] stars = {star1, star2, star3, star4, star5};
      googleText.setVisibility(View.GONE);
      googleImage.setVisibility(View.GONE);
      backLayout.setBackgroundColor(statusBarColor);
      okButton.getBackground().setColorFilter(statusBarColor, PorterDuff.Mode.MULTIPLY);
      titleText.setTextColor(statusBarColor);
      contentText.setTextColor(statusBarColor);
      // The alpha byte is masked off so the format yields exactly six hex digits, which go to
      // adjustColor with -33 for the two secondary buttons.
      int rgb = statusBarColor & 0xffffff;
      laterButton.setTextColor(Color.parseColor(RateDialog.adjustColor(String.format("#%06X", rgb), -33)));
      stopButton.setTextColor(Color.parseColor(RateDialog.adjustColor(String.format("#%06X", rgb), -33)));
      StarClickListener starListener = new StarClickListener(stars, R.drawable.ic_star_active,
          R.drawable.ic_star_deactive, okButton, continueText);
      star1.setOnClickListener(starListener);
      star2.setOnClickListener(starListener);
      star3.setOnClickListener(starListener);
      star4.setOnClickListener(starListener);
      star5.setOnClickListener(starListener);
      titleText.setText(descAsk);
      contentText.setText(text);
      // After the fallbacks above continueText is never empty, so this branch is always taken.
      if (!continueText.equals("")) {
        okButton.setText(continueText);
        // The second setText replaces the first, so the label shown is ?/5, a line break, then
        // continueText.
        okButton.setText("?/5\n" + continueText);
        // The listener receives the dialog, its views and texts, and callback, which is the
        // RateCallback for this fragment.
        okButton.setOnClickListener(new RateOkClickListener(-1, hostActivity, thanksText, rateDialog, titleText,
            contentText, starsLayout, stopButton, googleText, googleImage, clickMsgText, okButton, linkText,
            laterButton, cancelText, callback));
      } else {
        okButton.setVisibility(View.INVISIBLE);
      }
      // okButton starts disabled; StarClickListener was handed this button above.
      okButton.setEnabled(false);
      laterButton.setText("Ask me later");
      laterButton.setOnClickListener(new RateLaterClickListener(rateDialog));
      stopButton.setText("Never ask again");
      stopButton.setOnClickListener(new RateNeverClickListener(hostActivity, rateDialog));
      // cancelText replaces the Ask me later label set above, and the never button is hidden.
      laterButton.setText(cancelText);
      stopButton.setVisibility(View.GONE);
      rateDialog.show();
    }
  }

  /**
   * These static getters let the listener classes reach the fragment's fields; each returns null
   * until ShowInstallDialog has run.
   */
  public static final AlertDialog getDialog(InstallFragment fragment) {
    return fragment.dialog;
  }

  public static final Button getDownloadButton(InstallFragment fragment) {
    return fragment.downloadButton;
  }

  public static final ProgressBar getLineBar(InstallFragment fragment) {
    return fragment.lineBar;
  }

  /**
   * The binding is inflated on first access. onCreateView and onCreate both go through it, so they share
   * one view tree.
   */
  public final FragmentInstallBinding getBinding() {
    return binding.getValue();
  }

  // Rethrows a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast is erased, so the original Throwable propagates as is; the return type only lets
    // callers write throw rethrow(e).
    throw (T) thrown;
  }

  // Inflates fragment_install and binds its views
  private final class InflateBinding extends Lambda<FragmentInstallBinding> implements Function0<FragmentInstallBinding> {
    public InflateBinding() {
      super(0);
    }

    @Override
    public FragmentInstallBinding invoke() {
      // Inflated with a null parent and attachToRoot false, so the tree stays detached until
      // onCreateView returns it.
      View view = getLayoutInflater().inflate(R.layout.fragment_install, null, false);
      // missingId is set before each lookup, so the exception reports the first absent view.
      int missingId = R.id.banner_layout;
      FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.banner_layout);
      if (frameLayout != null) {
        missingId = R.id.recycler;
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler);
        if (recyclerView != null) {
          // The root is cast to RelativeLayout, so a fragment_install with another root type fails
          // here with a ClassCastException.
          return new FragmentInstallBinding(
              (RelativeLayout) view,
              frameLayout,
              recyclerView
          );
        }
      }

      String missingName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
  }
}
