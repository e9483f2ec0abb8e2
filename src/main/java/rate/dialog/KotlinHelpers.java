package rate.dialog;

import java.io.Closeable;
import java.io.IOException;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** Kotlin's lazy and use-block closing, for the Java classes. */
public final class KotlinHelpers {
  public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
    return LazyKt.lazy(initializer);
  }

  /** Closes the stream; when the body failed (cause), a close failure is added to it as suppressed. */
  public static void closeFinally(Closeable closeable, Throwable cause) throws IOException {
    if (cause == null) {
      closeable.close();
      return;
    }
    try {
      closeable.close();
    } catch (Throwable closeFailure) {
      cause.addSuppressed(closeFailure);
    }
  }
}
