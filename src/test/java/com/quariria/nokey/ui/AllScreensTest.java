/*
 * Logs one user in, asks the package manager for every activity the app declares, and builds each
 * one with an empty intent through create, start and resume, then pause, stop and destroy. Alias
 * entries, the classes in OPENED_ELSEWHERE and the wxapi package are skipped. A failure does not
 * end the loop: each is cut down to its deepest cause and collected, so a single run reports every
 * broken screen at once.
 */
package com.quariria.nokey.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import com.quariria.nokey.testing.TestSession;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Every Activity the manifest declares opens for a signed-in user and reaches onResume without a missing
 * class or resource. The screens below need what only their starter hands them, and their job tests open them so.
 */
@RunWith(RobolectricTestRunner.class)
public class AllScreensTest {

  /**
   * Keys are full class names as the manifest lists them. Only containsKey is read; the values
   * just say what the screen needs or where it is opened.
   */
  private static final Map<String, String> OPENED_ELSEWHERE = Map.of(
      "com.quariria.android.httplogger.HttpLoggerDetailActivity", "the logged call, HttpLogViewerTest",
      "com.quariria.nokey.ui.bind.VehicleSelectModelActivity", "the chosen series, AddVehicleFlowTest",
      "com.quariria.nokey.ui.bind.VehicleSelectModelForBindActivity", "the chosen series (as VehicleSelectModelActivity)",
      "com.quariria.nokey.ui.lite.VehicleBindLiteKeyActivity", "the chosen model year, LiteFlowTest",
      "com.quariria.nokey.ui.v2.control.smart.SmartFunctionActivity", "the guide step, SmartLockGuidesTest",
      "com.quariria.nokey.ui.setting.UpdateBleFirmwareSuccessActivity", "the SN and firmware; nothing starts it",
      "com.quariria.nokey.ui.maps.VehicleGoogleMapActivity", "Google Play services",
      "com.quariria.nokey.ui.v2.map.DrivingTrackDetailGoogleActivity", "Google Play services",
      "com.quariria.nokey.ui.login.TikaLoginActivity", "its fragments, left out of the build",
      "com.quariria.nokey.ui.v3.AutoTestActivity", "nothing; it runs XKeyApi.initSDK through the string-hiding stand-ins");

  /** WeChat's callbacks read the app id from the hidden strings. */
  private static boolean weChat(String name) {
    // A prefix match, so every class under that package is skipped, whatever its name.
    return name.startsWith("com.quariria.nokey.component.wxapi.");
  }

  @Test
  public void everyDeclaredScreenOpens() throws Exception {
    // Gives the screens below a saved user in LoginUserStore; TestSession.login has already closed
    // its own login page.
    TestSession.login("13800000088");
    ActivityInfo[] screens = RuntimeEnvironment.getApplication().getPackageManager()
        .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).activities;
    List<String> failed = new ArrayList<>();
    for (ActivityInfo screen : screens) {
      // targetActivity is set only on activity-alias entries, which point at a class that has its
      // own entry, so skipping them avoids opening a class twice.
      if (screen.targetActivity != null || OPENED_ELSEWHERE.containsKey(screen.name) || weChat(screen.name)) continue;
      try {
        // Screens are built directly rather than through TestSession.open, and each is torn down
        // before the next, so no screen outlives its check.
        Robolectric.buildActivity(Class.forName(screen.name).asSubclass(Activity.class), new Intent()).setup()
            .pause().stop().destroy();
      } catch (Throwable t) {
        // Walks to the root cause; if a wrapper exception holds a missing-resource error, the line
        // records that error rather than the wrapper.
        Throwable cause = t;
        while (cause.getCause() != null) cause = cause.getCause();
        failed.add(screen.name + ": " + cause);
      }
    }
    // The message is the failure list joined by new lines, so a failing run prints one screen per
    // line.
    assertEquals(String.join("\n", failed), 0, failed.size());
  }
}
