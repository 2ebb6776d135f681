package com.quariria.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import android.net.Uri;
import android.nfc.NfcAdapter;
import com.quariria.nokey.testing.TestSession;
import com.quariria.stubs.hosts.Hosts;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.runners.MethodSorters;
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
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the logged-in user lives on in the test JVM: the no-user start runs first
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest {

  @BeforeClass
  public static void hosts() {
    Hosts.start();
  }

  /** With no user logged in and privacy not agreed, the splash page routes to the login page. */
  @Test
  public void aNoUser_routesToLogin() throws Exception {
    List<Activity> screens = startApp(3);
    assertEquals(SplashPageActivity.class, screens.get(0).getClass());
    assertEquals("com.quariria.nokey.ui.login.LoginActivity", screens.get(screens.size() - 1).getClass().getName());
  }

  /**
   * With a user logged in through the login page (TestSession), the next app start routes from the splash page
   * to the main page, which keeps the user (screenshot MainPageActivity.png). The main page builds its content (home,
   * vehicle panel) only once the key SDK has signed in, which it cannot here (see TestSession), so the page stays bare.
   */
  @Test
  public void bLoggedInUser_routesToMainPage() throws Exception {
    TestSession.login("13800000001");
    List<Activity> screens = startApp(2);
    assertEquals(SplashPageActivity.class, screens.get(0).getClass());
    Activity main = screens.get(screens.size() - 1);
    assertEquals("com.quariria.nokey.ui.MainPageActivity", main.getClass().getName());
    assertFalse(main.isFinishing());
  }

  /** A tag read over NFC opens the splash page; its data reaches the main page rewritten to an event link. */
  @Test
  public void cNfcTag_reachesMainPageAsEventRoute() throws Exception {
    TestSession.login("13800000101");
    Application app = RuntimeEnvironment.getApplication();
    Intent tag = new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED, Uri.parse("https://nokey.example/cmd/0123456789abcdef01234567?v=1"))
        .setClass(app, SplashPageActivity.class);
    Robolectric.buildActivity(SplashPageActivity.class, tag).setup();
    settle();
    Intent main = shadowOf(app).getNextStartedActivity();
    assertNotNull("the splash page opened nothing", main);
    assertEquals("com.quariria.nokey.ui.MainPageActivity", main.getComponent().getClassName());
    assertEquals("ingeeknokey://event/cmd/0123456789abcdef01234567?v=1", main.getStringExtra("route_uri"));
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
