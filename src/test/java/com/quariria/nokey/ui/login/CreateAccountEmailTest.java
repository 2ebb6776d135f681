/*
 * Creates an e-mail account through the sign-up page, then proves the account exists by logging in
 * with its password. It fills the e-mail field, asks for a code and polls the hosts stub for the
 * mailed code. It then types the code and the password twice, taps create and waits for the page
 * to finish. A fresh LoginViewModel then logs in, and success means a session token different from
 * the one held before.
 */
package com.quariria.nokey.ui.login;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import com.quariria.nokey.R;
import com.quariria.nokey.data.LoginUserStore;
import com.quariria.nokey.testing.TestSession;
import com.quariria.stubs.hosts.Hosts;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Creating an e-mail account (CreateAccountEmailActivity, user/a/v2/login/reg). */
@RunWith(RobolectricTestRunner.class)
public class CreateAccountEmailTest {

  @BeforeClass
  public static void hosts() {
    Hosts.start();
  }

  @After
  public void closeScreens() {
    TestSession.closeAll();
  }

  /**
   * The page as the login page opens it (LoginActivity.go2CreateAccountPage, no extras): e-mail typed, code
   * requested and typed, password twice, "create"; the page closes and the new account logs in with that password.
   */
  @Test
  public void emailAccountCreated() throws Exception {
    String email = "new14@example.com";
    TestSession.deviceLikeApp();
    TestSession.freshClickDebounce();
    CreateAccountEmailActivity page = TestSession.open(CreateAccountEmailActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), CreateAccountEmailActivity.class));
    ((EditText) page.findViewById(R.id.emailAddressEditText)).setText(email);
    page.findViewById(R.id.captcha_button_email).performClick();
    String code = null;
    // The assignment inside the condition keeps the last lookup. If 100 settles pass with nothing
    // mailed, code stays null and the next assertion fails.
    for (int i = 0; i < 100 && (code = Hosts.codeSentTo(email)) == null; i++) TestSession.settle();
    assertNotNull("no code was mailed to " + email, code);
    ((EditText) page.findViewById(R.id.emailCaptcha)).setText(code);
    ((EditText) page.findViewById(R.id.passwordEditText)).setText("create14Pw");
    ((EditText) page.findViewById(R.id.password2EditText)).setText("create14Pw");
    // Asserted before the click, because a disabled button would make performClick do nothing and
    // the wait below would only time out.
    assertTrue(page.findViewById(R.id.createAccount).isEnabled());
    page.findViewById(R.id.createAccount).performClick();
    for (int i = 0; i < 100 && !page.isFinishing(); i++) TestSession.settle();
    assertTrue("the page did not close", page.isFinishing());

    LoginViewModel model = new LoginViewModel();
    model.getEmail().setValue(email);
    model.getPassword().setValue("create14Pw");
    // With no prior session the baseline is "", so any saved token counts as new. A session left
    // by an earlier test must change before the login counts.
    String before = LoginUserStore.Companion.isLoggedIn() ? LoginUserStore.Companion.getAccessToken() : "";
    model.loginForEmailPassword();
    boolean loggedIn = false;
    for (int i = 0; i < 100 && !loggedIn; i++) {
      // A login counts only if a user is logged in and the token differs from the baseline. The
      // loop settles between checks, up to 100 times.
      loggedIn = LoginUserStore.Companion.isLoggedIn() && !before.equals(LoginUserStore.Companion.getAccessToken());
      if (!loggedIn) TestSession.settle();
    }
    assertTrue("the new account does not log in with its password", loggedIn);
  }
}
