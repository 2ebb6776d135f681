package com.quariria.nokey.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;
import com.quariria.nokey.R;
import com.quariria.nokey.app.App;
import com.quariria.nokey.data.LoginUserStore;
import com.quariria.nokey.network.entity.response.LoginUserBean;
import com.quariria.nokey.testing.TestSession;
import com.quariria.stubs.hosts.Hosts;
import org.junit.BeforeClass;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Phone number and SMS code login through the app server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {

  @After
  public void closeScreens() {
    TestSession.closeAll();
  }

  @BeforeClass
  public static void hosts() {
    Hosts.start();
  }

  /**
   * The privacy dialog accepted, the code sent to the number typed, the login with that code saves the user
   * the server answered with (the key SDK preparation that follows cannot finish here: see TestSession).
   */
  @Test
  public void smsLoginSavesUser() throws Exception {
    String mobile = "13800000012";
    String userId = TestSession.login(mobile);
    assertTrue(LoginUserStore.Companion.isLoggedIn());
    LoginUserBean saved = LoginUserBean.Companion.load();
    assertEquals(userId, saved.getUserId());
    assertEquals(mobile, saved.getMobile());
    assertTrue(saved.isValid());
  }

  /** With the agreement box unchecked, the login button asks for the agreement and sends nothing. */
  @Test
  public void uncheckedAgreementAsksFirst() throws Exception {
    String mobile = "13800000112";
    TestSession.freshClickDebounce();
    LoginActivity login = TestSession.open(LoginActivity.class, null);
    TestSession.acceptPrivacy();
    ((EditText) login.findViewById(R.id.mobile)).setText(mobile);
    ((EditText) login.findViewById(R.id.captcha)).setText("123456");
    login.findViewById(R.id.loginButton).performClick();
    TestSession.settle();
    assertNotNull("no agreement dialog", TestSession.shownDialogWith(RuntimeEnvironment.getApplication().getString(R.string.app_login_agree_dialog_title)));
    assertNull(Hosts.codeSentTo(mobile));
  }

  /** On a phone without BLE the key SDK refuses to start after the login, and the login page says so. */
  @Test
  public void withoutBleLoginShowsInitFailure() throws Exception {
    String mobile = "13800000212";
    TestSession.freshClickDebounce();
    LoginActivity login = TestSession.open(LoginActivity.class, null);
    TestSession.acceptPrivacy();
    ((EditText) login.findViewById(R.id.mobile)).setText(mobile);
    login.findViewById(R.id.agreementIcon).performClick();
    login.findViewById(R.id.captchaButton).performClick();
    String code = null;
    for (int i = 0; i < 200 && (code = Hosts.codeSentTo(mobile)) == null; i++) TestSession.settle();
    assertNotNull("no SMS code was requested from the server", code);
    ((EditText) login.findViewById(R.id.captcha)).setText(code);
    login.findViewById(R.id.loginButton).performClick();
    String title = RuntimeEnvironment.getApplication().getString(R.string.app_init_fail);
    Dialog shown = null;
    for (int i = 0; i < 200 && (shown = TestSession.shownDialogWith(title)) == null; i++) TestSession.settle();
    assertNotNull("no init failure dialog", shown);
    assertFalse(login.isFinishing());
  }

  /**
   * The privacy dialog the login page shows on a fresh install survives the page being recreated (a night-mode
   * or language switch): the restored dialog fragment is rebuilt, and the page shows its dialog again.
   */
  @Test
  public void privacyDialogSurvivesRecreate() throws Exception {
    App.Companion.setPrivacyAgreed(false); // a fresh install: nothing agreed yet
    ActivityController<LoginActivity> page = Robolectric.buildActivity(LoginActivity.class).setup();
    try {
      TestSession.settle();
      assertNotNull("no privacy dialog", TestSession.shownDialogOf(page.get(), R.id.tvDialogPrivacyProtectionConfirm));
      page.recreate();
      TestSession.settle();
      assertNotNull("no privacy dialog after recreate", TestSession.shownDialogOf(page.get(), R.id.tvDialogPrivacyProtectionConfirm));
    } finally {
      for (int i = 0; i < 3 && !App.Companion.getPrivacyAgreed(); i++) {
        TestSession.clickInDialog(page.get(), R.id.tvDialogPrivacyProtectionConfirm);
      }
      page.pause().stop().destroy();
    }
  }

  /**
   * A wrong SMS code: the server refuses it and the app keeps no session from it (the login page stays). The
   * server's message is not shown: BaseViewModel.launchWithData runs LoginViewModel's error callback only when
   * isCloseOnError is false (reported to the lead).
   */
  @Test
  public void wrongCodeSavesNoUser() throws Exception {
    String mobile = "13800000312";
    TestSession.freshClickDebounce();
    LoginActivity login = TestSession.open(LoginActivity.class, null);
    TestSession.acceptPrivacy();
    String before = LoginUserStore.Companion.isLoggedIn() ? LoginUserStore.Companion.getAccessToken() : "";
    ((EditText) login.findViewById(R.id.mobile)).setText(mobile);
    login.findViewById(R.id.agreementIcon).performClick();
    login.findViewById(R.id.captchaButton).performClick();
    String code = null;
    for (int i = 0; i < 200 && (code = Hosts.codeSentTo(mobile)) == null; i++) TestSession.settle();
    assertNotNull(code);
    String wrong = code.equals("000000") ? "111111" : "000000";
    ((EditText) login.findViewById(R.id.captcha)).setText(wrong);
    login.findViewById(R.id.loginButton).performClick();
    // the server's reason is shown
    for (int i = 0; i < 200 && !toastShown("verification code is wrong"); i++) TestSession.settle();
    assertTrue(toastShown("verification code is wrong"));
    assertEquals(before, LoginUserStore.Companion.isLoggedIn() ? LoginUserStore.Companion.getAccessToken() : "");
    assertFalse(login.isFinishing());
  }

  private static boolean toastShown(String text) {
    for (android.widget.Toast toast : org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
      TextView message = toast.getView() == null ? null : toast.getView().findViewById(R.id.tvMessage);
      if (message != null && message.getText().toString().contains(text)) return true;
    }
    return false;
  }
}
