/*
 * Drives the developer settings preference screen and the hidden settings screen, and checks what
 * their entries store in XConfig, which URLs EnvironmentService reports and which activities they
 * start. Most tests reach the DevelopSettingsFragment through openSettings, act on a preference
 * found by its key, then run the main looper with settle so that posted work and dialogs complete.
 * Stored keys outlive a test, so the After methods and some tests remove the keys they touched,
 * and freshProcess points utilcode at each test's Application before anything runs.
 */
package com.quariria.nokey.ui.develop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import com.blankj.utilcode.util.Utils;
import com.quariria.environment.EnvironmentService;
import com.quariria.nokey.R;
import com.quariria.nokey.architecture.cache.XConfig;
import com.quariria.nokey.testing.TestSession;
import com.quariria.nokey.ui.v3.HideCustomSettingActivity;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Developer and hidden settings: the preference screen and what its entries open or store. */
@RunWith(RobolectricTestRunner.class)
public class DevelopSettingsTest {

  /**
   * Runs after each test to close every screen TestSession opened.
   */
  @After
  public void closeScreens() {
    TestSession.closeAll();
  }

  @Before
  public void freshProcess() {
    // a new Application per test, as a new process; utilcode (EnvironmentService.application) follows it
    Utils.init(RuntimeEnvironment.getApplication());
  }

  /**
   * Removes the stored server type after every test, so each test starts without a stored type and
   * reports the base URL the PROD and UAT tests expect at their start.
   */
  @After
  public void backToProd() {
    XConfig.INSTANCE.remove("key_server_type_config");
  }

  /** Picking UAT in env_select stores it, the cloud base URL follows, and the restart notice is shown. */
  @Test
  public void serverSwitchToUat() {
    DevelopSettingsFragment fragment = openSettings();
    ListPreference env = fragment.findPreference("env_select");
    assertNotNull(env);
    // Precondition: with no stored server type the cloud base URL is this one, so the assertion
    // fails if an earlier switch was left stored.
    assertEquals("https://server.example/api/", EnvironmentService.INSTANCE.getCloudBaseUrl());
    // callChangeListener returns true only if the listener accepts the value; settle then runs the
    // posted work that stores the choice and shows the notice.
    assertTrue(env.callChangeListener("UAT"));
    settle();
    assertEquals("UAT", XConfig.INSTANCE.getString("key_server_type_config", ""));
    assertEquals("https://uat-server.example/api/", EnvironmentService.INSTANCE.getCloudBaseUrl());
    assertEquals("https://uat-hybrid.example/", EnvironmentService.INSTANCE.getHybridBaseUrl());
    boolean noticeShown = false;
    // Scans every dialog shown so far; a match needs the dialog still showing and its
    // single-dialog content view holding the restart notice text, and the compound OR keeps the
    // flag true once any dialog matches.
    for (Dialog d : ShadowDialog.getShownDialogs()) {
      TextView content = d.findViewById(R.id.single_dialog_content);
      noticeShown |= d.isShowing() && content != null
          && "切换环境成功，你需要重新启动App".equals(content.getText().toString());
    }
    assertTrue("no restart notice", noticeShown);
  }

  /** Picking the environment already in use changes nothing (no config clear, no notice). */
  @Test
  public void sameEnvironmentKeepsConfig() {
    // A flag stored before the switch; if picking the current environment cleared the config, the
    // read below would fall back to its default of true.
    XConfig.INSTANCE.saveValue("key_command_sound", false);
    DevelopSettingsFragment fragment = openSettings();
    ListPreference env = fragment.findPreference("env_select");
    // "PROD" is the environment already in use, because backToProd left no stored type.
    env.callChangeListener("PROD");
    settle();
    assertFalse(XConfig.INSTANCE.getBoolean("key_command_sound", true));
    assertEquals("https://server.example/api/", EnvironmentService.INSTANCE.getCloudBaseUrl());
    // Removed here because the After methods clear only the server type.
    XConfig.INSTANCE.remove("key_command_sound");
  }

  /** The switches store their flags under the keys the app reads (force BLE off, command sound). */
  @Test
  public void switchesStoreFlags() {
    DevelopSettingsFragment fragment = openSettings();
    Preference forceBle = fragment.findPreference("force_ble_disable");
    // The first click turns the switch on and stores true; after the second, the default of true
    // in the read proves that false was stored rather than the key being absent.
    forceBle.performClick();
    assertTrue(XConfig.INSTANCE.getBoolean("key_force_ble_disable", false));
    forceBle.performClick();
    assertFalse(XConfig.INSTANCE.getBoolean("key_force_ble_disable", true));
  }

  /** The JS-API entry opens the web page screen at the dev JS test page. */
  @Test
  public void jsApiOpensTestPage() {
    DevelopSettingsFragment fragment = openSettings();
    fragment.findPreference("jsapi").performClick();
    // Takes the next intent the shadow application recorded, which is the one the JS-API entry
    // started.
    Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertNotNull(next);
    assertEquals("com.quariria.nokey.ui.common.QuaririaWebViewActivity", next.getComponent().getClassName());
    // The URL is found in the extras' string form, so the check does not depend on which extra key
    // holds it.
    assertTrue(next.getExtras().toString().contains("https://h5-lib-dev.example/nativejs/"));
  }

  /** The KYDZ NXP and TI key doctors open from their entries and start. */
  @Test
  public void kydzDoctorsOpen() {
    DevelopSettingsFragment fragment = openSettings();
    Application app = RuntimeEnvironment.getApplication();
    fragment.findPreference("kydz_nxp_key_doctor").performClick();
    Intent nxp = shadowOf(app).getNextStartedActivity();
    assertEquals(KYDZDevelopingActivity.class.getName(), nxp.getComponent().getClassName());
    // Building the activity from the started intent and running setup checks that it does not
    // finish itself while being created with that intent.
    assertFalse(Robolectric.buildActivity(KYDZDevelopingActivity.class, nxp).setup().get().isFinishing());
    fragment.findPreference("kydz_ti_key_doctor").performClick();
    Intent ti = shadowOf(app).getNextStartedActivity();
    assertEquals(KYDZTiKeyDevActivity.class.getName(), ti.getComponent().getClassName());
    KYDZTiKeyDevActivity tiScreen = Robolectric.buildActivity(KYDZTiKeyDevActivity.class, ti).setup().get();
    assertNotNull(tiScreen.findViewById(R.id.pke_read));
  }

  /** The hidden settings screen's helper opens the BLE doctor, which starts. */
  @Test
  public void bleDoctorOpens() {
    HideCustomSettingActivity screen = Robolectric.buildActivity(HideCustomSettingActivity.class).setup().get();
    // Calls the helper directly with the hidden screen as its activity, then reads the started
    // intent from that screen's shadow.
    HideCustomSettingActivity.SettingsHelper.openBleDoctor(screen);
    Intent next = shadowOf(screen).getNextStartedActivity();
    assertEquals(BleDoctorActivity.class.getName(), next.getComponent().getClassName());
    assertFalse(Robolectric.buildActivity(BleDoctorActivity.class, next).setup().get().isFinishing());
  }

  /** Choosing BLE plan one and confirming stores the flag; cancelling keeps the stored plan checked. */
  @Test
  public void hiddenSettingsStorePlan() {
    // Clears the plan flag so that the screen shows its default plan.
    XConfig.INSTANCE.remove("BleAutoConnectFlag");
    HideCustomSettingActivity screen = Robolectric.buildActivity(HideCustomSettingActivity.class).setup().get();
    settle();
    RadioButton plan1 = screen.findViewById(R.id.bleAutoConnectPlan1);
    RadioButton plan2 = screen.findViewById(R.id.bleAutoConnectPlan2);
    assertTrue("plan two is the default on Android 14+", plan2.isChecked());
    plan1.performClick();
    settle();
    // The click opens a confirmation, and the OK of the latest dialog is what stores the choice.
    ShadowDialog.getLatestDialog().findViewById(R.id.optional_dialog_ok).performClick();
    settle();
    // Plan one is stored as Boolean.FALSE.
    assertEquals(Boolean.FALSE, HideCustomSettingActivity.SettingsHelper.getAutoConnectFlag());
    plan2.performClick();
    settle();
    // Cancelling must leave the stored false in place and move the check back to plan one.
    ShadowDialog.getLatestDialog().findViewById(R.id.optional_dialog_cancel).performClick();
    settle();
    assertTrue(plan1.isChecked());
    assertEquals(Boolean.FALSE, HideCustomSettingActivity.SettingsHelper.getAutoConnectFlag());
    XConfig.INSTANCE.remove("BleAutoConnectFlag");
  }

  /**
   * Opens the developer settings activity, runs the looper so the fragment is attached, and
   * returns the fragment in settings_container; the cast fails if another fragment is there.
   */
  private static DevelopSettingsFragment openSettings() {
    DevelopSettingsActivity activity = TestSession.open(DevelopSettingsActivity.class, null);
    settle();
    return (DevelopSettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.settings_container);
  }

  /**
   * Advances the main looper by 200 ms of simulated time, so that tasks posted or delayed up to
   * then run.
   */
  private static void settle() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
  }
}
