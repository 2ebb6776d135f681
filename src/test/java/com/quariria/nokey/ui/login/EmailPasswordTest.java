package com.quariria.nokey.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import com.quariria.nokey.R;
import com.quariria.nokey.architecture.cache.XConfig;
import com.quariria.nokey.data.LoginUserStore;
import com.quariria.nokey.network.entity.request.SendEmailCaptchaType;
import com.quariria.nokey.testing.TestSession;
import com.quariria.stubs.hosts.Hosts;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Resetting and changing the password of an e-mail account. The e-mail logins are the overseas
 * (Tika) login page's; this build's login page shows the phone login, so the e-mail logins here run LoginViewModel's
 * e-mail methods (loginForEmailCode / loginForEmailPassword), the calls that page makes.
 */
@RunWith(RobolectricTestRunner.class)
public class EmailPasswordTest {

  @BeforeClass
  public static void hosts() {
    Hosts.start();
  }

  @After
  public void closeScreens() {
    TestSession.closeAll();
  }

  /** Forgot password: e-mail, code mailed for "forgot", new password twice; the new password then logs in. */
  @Test
  public void forgottenPasswordIsReset() throws Exception {
    String email = "forgot15@example.com";
    TestSession.deviceLikeApp();
    assertTrue(emailCodeLogin(email));
    ForgetEmailPwdActivity page = TestSession.open(ForgetEmailPwdActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), ForgetEmailPwdActivity.class));
    ((EditText) page.findViewById(R.id.emailAddressEditText)).setText(email);
    page.findViewById(R.id.captcha_button_email).performClick();
    String code = awaitCode(email, null);
    ((EditText) page.findViewById(R.id.emailCaptcha)).setText(code);
    ((EditText) page.findViewById(R.id.passwordEditText)).setText("newPass15x");
    ((EditText) page.findViewById(R.id.password2EditText)).setText("newPass15x");
    assertTrue(page.findViewById(R.id.confirmButton).isEnabled());
    page.findViewById(R.id.confirmButton).performClick();
    for (int i = 0; i < 100 && !page.isFinishing(); i++) TestSession.settle();
    assertTrue("the page did not close", page.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    assertTrue("the new password does not log in", passwordLogin(email, "newPass15x"));
  }

  /**
   * Change password (settings → change password) for a user logged in by e-mail: code mailed to the account's
   * own address, new password twice; the app logs the user out and the new password logs in.
   */
  @Test
  public void passwordChangedFromSettings() throws Exception {
    String email = "change16@example.com";
    TestSession.deviceLikeApp();
    assertTrue(emailCodeLogin(email));
    // the login page keeps the address it logged in with (LoginActivity.loginButtonClick, Tika build)
    XConfig.INSTANCE.saveValue("last_email", email);
    ChangeEmailPwdActivity page = TestSession.open(ChangeEmailPwdActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), ChangeEmailPwdActivity.class));
    page.findViewById(R.id.captcha_button_email).performClick();
    String code = awaitCode(email, null);
    ((EditText) page.findViewById(R.id.emailCaptcha)).setText(code);
    ((EditText) page.findViewById(R.id.passwordEditText)).setText("changed16Y");
    ((EditText) page.findViewById(R.id.password2EditText)).setText("changed16Y");
    assertTrue(page.findViewById(R.id.confirmButton).isEnabled());
    page.findViewById(R.id.confirmButton).performClick();
    for (int i = 0; i < 100 && LoginUserStore.Companion.isLoggedIn(); i++) TestSession.settle();
    assertFalse("the user was not logged out", LoginUserStore.Companion.isLoggedIn());
    for (int i = 0; i < 30 && !page.isFinishing(); i++) TestSession.settle();
    assertTrue(page.isFinishing());
    assertTrue("the new password does not log in", passwordLogin(email, "changed16Y"));
  }

  /** LoginViewModel's e-mail code login (code requested for "login", then loginForEmailCode); true once a new session is saved. */
  private static boolean emailCodeLogin(String email) throws InterruptedException {
    LoginViewModel model = new LoginViewModel();
    model.getEmail().setValue(email);
    String before = LoginUserStore.Companion.isLoggedIn() ? LoginUserStore.Companion.getAccessToken() : "";
    model.captchaRequestForEmail(SendEmailCaptchaType.INSTANCE.getLogin());
    model.getCaptchaCode().setValue(awaitCode(email, null));
    model.loginForEmailCode();
    return awaitNewSession(before);
  }

  /** LoginViewModel's e-mail + password login; true once a new session is saved. */
  private static boolean passwordLogin(String email, String password) throws InterruptedException {
    LoginViewModel model = new LoginViewModel();
    model.getEmail().setValue(email);
    model.getPassword().setValue(password);
    String before = LoginUserStore.Companion.isLoggedIn() ? LoginUserStore.Companion.getAccessToken() : "";
    model.loginForEmailPassword();
    return awaitNewSession(before);
  }

  private static boolean awaitNewSession(String before) throws InterruptedException {
    for (int i = 0; i < 100; i++) {
      if (LoginUserStore.Companion.isLoggedIn() && !before.equals(LoginUserStore.Companion.getAccessToken())) return true;
      TestSession.settle();
    }
    return false;
  }

  private static String awaitCode(String email, String old) throws InterruptedException {
    String code = null;
    for (int i = 0; i < 100; i++) {
      code = Hosts.codeSentTo(email);
      if (code != null && !code.equals(old)) return code;
      TestSession.settle();
    }
    assertNotNull("no code was mailed to " + email, code);
    return code;
  }
}
