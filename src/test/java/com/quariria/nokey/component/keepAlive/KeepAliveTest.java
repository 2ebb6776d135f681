package com.quariria.nokey.component.keepAlive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import com.blankj.utilcode.util.Utils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The BLE keep-alive service as KeepAliveController starts it when the app goes to the background. */
@RunWith(RobolectricTestRunner.class)
public class KeepAliveTest {

  @Before
  public void freshProcess() {
    // a new Application per test, as a new process; utilcode (EnvironmentService.application) follows it
    Utils.init(RuntimeEnvironment.getApplication());
  }

  /** start() starts the service in the foreground; it shows its ongoing notification that opens the app. */
  @Test
  public void startRunsInForegroundWithNotification() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    KeepAliveService.KeepAliveController.start();
    Intent started = shadowOf(app).getNextStartedService();
    assertNotNull("the keep-alive service was not started", started);
    assertEquals(KeepAliveService.class.getName(), started.getComponent().getClassName());
    KeepAliveService service = Robolectric.buildService(KeepAliveService.class, started).create().startCommand(0, 1).get();
    Notification n = shadowOf(service).getLastForegroundNotification();
    assertNotNull("no foreground notification", n);
    assertEquals(20241223, shadowOf(service).getLastForegroundNotificationId());
    assertEquals("20241223", n.getChannelId());
    Intent open = shadowOf(n.contentIntent).getSavedIntent();
    assertEquals("com.quariria.android.app.SplashPageActivity", open.getComponent().getClassName());
    KeepAliveService.KeepAliveController.stop();
    assertTrue(shadowOf(app).getNextStoppedService() != null);
  }
}
