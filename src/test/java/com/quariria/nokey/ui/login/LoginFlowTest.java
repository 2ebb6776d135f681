package com.quariria.nokey.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import com.quariria.nokey.R;
import com.quariria.stubs.hosts.Hosts;
import java.time.Duration;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 8 and 9: phone number and SMS code login through the app server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {

  @BeforeClass
  public static void hosts() {
    Hosts.start();
  }

  /** Job 8: the code is sent to the number typed, the login with that code lands on the main page. */
  @Test
  public void smsLoginLandsOnMainPage() throws Exception {
    String mobile = "13800000008";
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    ((EditText) login.findViewById(R.id.mobile)).setText(mobile);
    login.findViewById(R.id.agreementIcon).performClick();
    login.findViewById(R.id.captchaButton).performClick();
    String code = null;
    for (int i = 0; i < 100 && (code = Hosts.codeSentTo(mobile)) == null; i++) settle();
    assertNotNull("no SMS code was requested from the server", code);
    ((EditText) login.findViewById(R.id.captcha)).setText(code);
    login.findViewById(R.id.loginButton).performClick();
    Intent next = null;
    Application app = RuntimeEnvironment.getApplication();
    for (int i = 0; i < 100 && (next = shadowOf(app).getNextStartedActivity()) == null; i++) settle();
    assertNotNull("login started no screen", next);
    assertEquals("com.quariria.nokey.ui.MainPageActivity", next.getComponent().getClassName());
  }

  /** Job 8: an empty phone number requests no code. */
  @Test
  public void emptyNumberSendsNoCode() throws Exception {
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    login.findViewById(R.id.agreementIcon).performClick();
    login.findViewById(R.id.captchaButton).performClick();
    settle();
    assertNull(Hosts.codeSentTo(""));
  }

  private static void settle() throws InterruptedException {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    Thread.sleep(20);
  }
}
