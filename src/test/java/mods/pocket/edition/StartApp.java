package mods.pocket.edition;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: does the host's part. Robolectric creates MyApp, then this starts MainActivity, the
 * launcher, and writes what shows to target/screens/main.png. Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
  @Test
  public void start() throws Exception {
    MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    View root = activity.getWindow().getDecorView();
    Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(screen));
    File out = new File("target/screens/main.png");
    out.getParentFile().mkdirs();
    try (FileOutputStream file = new FileOutputStream(out)) {
      screen.compress(Bitmap.CompressFormat.PNG, 100, file);
    }
    System.out.println("Wrote " + out.getAbsolutePath());
  }
}
