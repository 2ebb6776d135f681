/*
 * Checks that a sign-in failure carrying the server's maintenance code sends the app to
 * ServerUpgradeActivity, which stays open and shows its image. The failure is built by hand and
 * handed straight to the interceptor's onLoginFailed, so no request is made.
 */
package com.quariria.nokey.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import com.quariria.nokey.R;
import com.quariria.nokey.architecture.network.ResponseThrowable;
import com.quariria.nokey.component.sdk.QuaririaSDKException;
import com.quariria.nokey.component.sdk.QuaririaTokenCallbackInterceptor;
import com.quariria.nokey.testing.TestSession;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The server-maintenance page. */
@RunWith(RobolectricTestRunner.class)
public class ServerUpgradeActivityTest {

  @After
  public void closeScreens() {
    TestSession.closeAll();
  }

  /** A sign-in that fails because the server answers its maintenance code opens the maintenance page. */
  @Test
  public void maintenanceAnswerOpensUpgradePage() {
    TestSession.deviceLikeApp();
    QuaririaSDKException failure = new QuaririaSDKException(-1, "sign-in failed");
    // The code 14500005 is on the cause, not on the outer exception, so the interceptor has to
    // find it through the cause chain.
    failure.initCause(new ResponseThrowable(14500005, "server upgrading", null));
    new QuaririaTokenCallbackInterceptor(null).onLoginFailed(failure);
    // getNextStartedActivity takes the intent off Robolectric's queue, so it is read once and
    // kept.
    Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertNotNull("no page opened", next);
    assertEquals(ServerUpgradeActivity.class.getName(), next.getComponent().getClassName());
    // The page is opened with the very intent the app started, extras included.
    ServerUpgradeActivity page = TestSession.open(ServerUpgradeActivity.class, next);
    assertFalse(page.isFinishing());
    assertEquals(View.VISIBLE, page.findViewById(R.id.img).getVisibility());
  }
}
