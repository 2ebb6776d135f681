package com.quariria.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import com.quariria.stubs.hosts.Hosts;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command: launches the manifest's launcher activity (SplashPageActivity) with HouseApp, lets it route on,
 * follows each screen it starts and writes a PNG of every screen reached (with its dialogs) to target/screenshots.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest {

  @BeforeClass
  public static void hosts() {
    Hosts.start();
  }

  /** Job 1: with no user logged in and privacy not agreed, the splash page routes to the login page. */
  @Test
  public void launcherRoutesToLoginWithoutUser() throws Exception {
    List<Activity> screens = startApp(3);
    assertEquals(SplashPageActivity.class, screens.get(0).getClass());
    assertEquals("com.quariria.nokey.ui.login.LoginActivity", screens.get(screens.size() - 1).getClass().getName());
  }

  /** Starts the launcher and follows up to {@code max} screens; each gets a screenshot. */
  static List<Activity> startApp(int max) throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    assertNotNull("no launcher activity in the manifest", intent);
    List<Activity> screens = new ArrayList<>();
    while (intent != null && screens.size() < max) {
      Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
      ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
      settle();
      screens.add(controller.get());
      screenshot(controller.get());
      intent = shadowOf(app).getNextStartedActivity();
    }
    return screens;
  }

  /** Runs what the main looper has due in the next few seconds (delayed routing, coroutines, posted work). */
  static void settle() throws InterruptedException {
    for (int i = 0; i < 30; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      Thread.sleep(5);
    }
  }

  /** Draws the activity's window and the dialogs shown over it into target/screenshots/<Activity>.png. */
  static File screenshot(Activity activity) throws Exception {
    View root = activity.getWindow().getDecorView();
    Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    root.draw(canvas);
    for (Dialog dialog : ShadowDialog.getShownDialogs()) {
      if (!dialog.isShowing() || dialog.getOwnerActivity() != null && dialog.getOwnerActivity() != activity) continue;
      View d = dialog.getWindow().getDecorView();
      canvas.save();
      canvas.translate((root.getWidth() - d.getWidth()) / 2f, (root.getHeight() - d.getHeight()) / 2f);
      d.draw(canvas);
      canvas.restore();
    }
    File dir = new File(System.getProperty("screenshot.dir", "target/screenshots"));
    dir.mkdirs();
    File png = new File(dir, activity.getClass().getSimpleName() + ".png");
    try (OutputStream out = new FileOutputStream(png)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return png;
  }
}
