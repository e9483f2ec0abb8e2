package app.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Runs when the ad shown on a download click is dismissed: nothing waits for it. */
public class DownloadAdCallback extends Lambda<Unit> implements Function0<Unit> {
  public static final DownloadAdCallback INSTANCE = new DownloadAdCallback();

  public DownloadAdCallback() {
    super(0);
  }

  @Override
  public Unit invoke() {
    return Unit.INSTANCE;
  }
}
