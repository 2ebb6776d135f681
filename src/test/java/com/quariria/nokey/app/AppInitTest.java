package com.quariria.nokey.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import com.blankj.utilcode.util.Utils;
import com.quariria.android.diting.DiTingUtil;
import com.quariria.android.diting.EventLog;
import com.quariria.nokeeu.key.config.SDKConfigManager;
import com.quariria.nokey.component.log.server.LogUploadTimerCallback;
import com.quariria.nokey.component.provider.XKeyApiInitProvider;
import com.quariria.stubs.hosts.Hosts;
import java.time.Duration;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;

/**
 * Application start-up, the early-init provider, a runtime receiver App.onCreate registers
 * and the event log upload.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // App.onCreate's steps run once per process: the network test starts the app first
public class AppInitTest {

  @BeforeClass
  public static void hosts() {
    Hosts.start();
  }

  @Before
  public void freshProcess() {
    // Each test runs with a new Application, as a new process would; utilcode (behind EnvironmentService.application)
    // is initialised with it the way App.initUtilities does at process start.
    Utils.init(RuntimeEnvironment.getApplication());
  }

  /**
   * With privacy agreed (what the privacy dialog stores), HouseApp.onCreate runs App.onCreate's start-up
   * steps (once per process).
   */
  @Test
  public void startWithPrivacyAgreed() throws Exception {
    startAppWithPrivacyAgreed();
    assertTrue(App.Companion.instance().hasUserAgreePrivacy());
    assertTrue(App.Companion.instance().hasSDKInit());
  }

  /** The locale receiver App.onCreate registers restarts the launcher screen in a new task. */
  @Test
  public void localeChangeRestartsLauncher() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    AppExtendKt.registerLocaleReceiver(App.Companion.instance());
    app.sendBroadcast(new Intent(Intent.ACTION_LOCALE_CHANGED));
    settle();
    Intent restart = shadowOf(app).getNextStartedActivity();
    assertNotNull("no restart after the locale change", restart);
    assertEquals("com.quariria.android.app.SplashPageActivity", restart.getComponent().getClassName());
    assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
  }

  /**
   * A lost network, reported to the callback App.onCreate registers, reaches the app's network state through
   * the app-internal ordered broadcast that BaseKitsBroadcastReceiver (declared in the manifest) takes.
   */
  @Test
  public void appStateFollowsNetworkLoss() throws Exception {
    Application app = startAppWithPrivacyAgreed();
    ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
      callback.onLost(ShadowNetwork.newInstance(1));
    }
    settle();
    assertEquals(Boolean.FALSE, App.Companion.instance().getNetworkState().getValue());
  }

  /**
   * After start-up an event traced through DiTingUtil is stored in the log database, and when the app goes
   * to the background (AppLifecycleManager calls LogUploadTimerCallback) it is uploaded to log/log/v2/eventApp.
   */
  @Test
  public void eventLogUploadedWhenAppGoesToBackground() throws Exception {
    startAppWithPrivacyAgreed();
    String id = "upload-" + System.nanoTime();
    DiTingUtil.INSTANCE.traceEvent(new EventLog(id, "ok", null));
    new LogUploadTimerCallback().onBackground2();
    boolean uploaded = false;
    for (int i = 0; i < 50 && !uploaded; i++) {
      // the upload is a delayed message of the log thread: let the clock run
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
      Thread.sleep(100);
      for (String log : Hosts.uploadedLogs()) {
        uploaded |= log.contains(id);
      }
    }
    assertTrue("the event was not uploaded", uploaded);
  }

  /** The XKeyApi init provider (run at process start) configures the key SDK's BLE settings. */
  @Test
  public void xKeyApiInitProviderConfiguresSdk() {
    XKeyApiInitProvider provider = Robolectric.setupContentProvider(XKeyApiInitProvider.class);
    assertNotNull(provider);
    assertTrue(provider.onCreate());
    assertEquals("iKey", SDKConfigManager.getBlePeripheralPrefix());
    assertEquals(1, SDKConfigManager.getGattVersion());
    assertEquals(2, SDKConfigManager.getActivateType());
    assertEquals(1, SDKConfigManager.getRtcCalibrateType());
    assertEquals(1, SDKConfigManager.getPersonalizationSettingType());
  }

  private static Application startAppWithPrivacyAgreed() throws InterruptedException {
    App.Companion.setPrivacyAgreed(true);
    Application app = RuntimeEnvironment.getApplication();
    app.onCreate();
    settle();
    return app;
  }

  private static void settle() throws InterruptedException {
    for (int i = 0; i < 10; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      Thread.sleep(10);
    }
  }
}
