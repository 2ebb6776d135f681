/*
 * Exercises the Me page account flows against a live test session. Each test logs a number in
 * through TestSession, opens screens as Robolectric activities, clicks their views, and follows
 * the intents Robolectric records to open the next screen by hand. Server work finishes
 * asynchronously, so most checks poll with bounded settle loops instead of asserting at once. The
 * loginStarted helper drains the application-wide started-activity queue to find the login page.
 */
package com.quariria.nokey.ui.user;

import static com.quariria.nokey.ui.ScreenChecks.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.TextView;
import com.quariria.nokey.R;
import com.quariria.nokey.data.LoginUserStore;
import com.quariria.nokey.network.entity.UserProfileBean;
import com.quariria.nokey.testing.TestSession;
import com.quariria.nokey.ui.login.LoginActivity;
import com.quariria.nokey.ui.v3.MineActivity;
import com.quariria.nokey.ui.widget.TopTitleView;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Me page and the account screens it leads to, for a user logged in through the app. */
@RunWith(RobolectricTestRunner.class)
public class UserAccountJobsTest {

  @After
  public void closeScreens() {
    TestSession.closeAll();
  }

  /** Me page → tap the name → type a nickname → save; the server keeps it and the Me page shows it. */
  @Test
  public void nicknameEditedFromMePage() throws Exception {
    TestSession.login("13800000019");
    MineActivity mine = TestSession.open(MineActivity.class, null);
    settle(10);
    mine.findViewById(R.id.tvUserName).performClick();
    // Tapping the name starts the nickname page for a result, so its intent is taken from the
    // for-result queue.
    Intent edit = shadowOf(mine).getNextStartedActivityForResult().intent;
    assertEquals(UserEditNicknameActivity.class.getName(), edit.getComponent().getClassName());
    UserEditNicknameActivity nickname = TestSession.open(UserEditNicknameActivity.class, edit);
    ((EditText) nickname.findViewById(R.id.nameInputTxt)).setText("Alice");
    settle(2);
    ((TopTitleView) nickname.findViewById(R.id.top_title_view)).getNextTitle().performClick();
    // Polls up to 100 settle steps for the save to finish and the page to close itself; the assert
    // below reports a timeout.
    for (int i = 0; i < 100 && !nickname.isFinishing(); i++) settle(1);
    assertTrue("the nickname page did not close", nickname.isFinishing());
    // The page must report success to its caller, not merely close.
    assertEquals(Activity.RESULT_OK, shadowOf(nickname).getResultCode());
    // A fresh Me page reads the name from a new profile load rather than the first page's state.
    MineActivity again = TestSession.open(MineActivity.class, null);
    TextView name = again.findViewById(R.id.tvUserName);
    for (int i = 0; i < 100 && !"Alice".contentEquals(name.getText()); i++) settle(1);
    assertEquals("Alice", name.getText().toString());
  }

  /**
   * A picture chosen for the avatar (the gallery result hands its saved file to the page's model) is uploaded,
   * the file key the server answers is saved in the profile, and the profile read back gives the stored picture.
   */
  @Test
  public void avatarUploaded() throws Exception {
    TestSession.login("13800000009");
    MineActivity mine = TestSession.open(MineActivity.class, null);
    settle(10);
    File picture = new File(mine.getCacheDir(), "avatar.jpg");
    try (FileOutputStream out = new FileOutputStream(picture)) {
      // A 60×60 bitmap written as JPEG at quality 90 gives a real image file to upload.
      Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
    }
    // The upload starts on the view model with the file path, the step the gallery result leads
    // to.
    mine.getViewModel().uploadAvatar(picture.getPath());
    // The face key is polled until the server's answer fills it, up to 100 steps.
    for (int i = 0; i < 100 && mine.getViewModel().getUserProfileLiveData().getValue().getUserFaceKey().isEmpty(); i++) {
      settle(1);
    }
    String key = mine.getViewModel().getUserProfileLiveData().getValue().getUserFaceKey();
    assertTrue(key, key.startsWith("avatar/"));
    settle(5);
    // Reloading replaces the LiveData value, so the loop below re-reads it each step instead of
    // keeping the first object.
    mine.getViewModel().loadUserProfile();
    UserProfileBean read = mine.getViewModel().getUserProfileLiveData().getValue();
    for (int i = 0; i < 100 && read.getUserFaceUrl().isEmpty(); i++) {
      settle(1);
      read = mine.getViewModel().getUserProfileLiveData().getValue();
    }
    // The stored picture is served under /api/_files/ followed by the key.
    assertTrue(read.getUserFaceUrl(), read.getUserFaceUrl().endsWith("/api/_files/" + key));
  }

  /** Me page → settings → log out → confirm; the session ends and the login page opens. */
  @Test
  public void logoutFromSettings() throws Exception {
    TestSession.login("13800000018");
    MineActivity mine = TestSession.open(MineActivity.class, null);
    settle(5);
    mine.findViewById(R.id.includeSetting).performClick();
    Intent settingsIntent = shadowOf(mine).getNextStartedActivity();
    assertEquals(UserSettingActivity.class.getName(), settingsIntent.getComponent().getClassName());
    UserSettingActivity settings = TestSession.open(UserSettingActivity.class, settingsIntent);
    settle(5);
    settings.findViewById(R.id.login_out_button).performClick();
    settle(2);
    // clickInDialog gives false when no dialog with that button is shown, which fails the test
    // here.
    assertTrue("no logout confirmation", TestSession.clickInDialog(settings, R.id.optional_dialog_ok));
    for (int i = 0; i < 100 && !settings.isFinishing(); i++) settle(1);
    assertTrue(settings.isFinishing());
    // Logging out must clear the stored login by the time the page finishes.
    assertFalse(LoginUserStore.Companion.isLoggedIn());
    Intent next = null;
    // Searches the application-wide queue through loginStarted, polling up to 50 steps.
    for (int i = 0; i < 50 && (next = loginStarted()) == null; i++) settle(1);
    assertNotNull("the login page was not opened", next);
  }

  /** Settings → delete account → confirm; the server closes the account and the success page leads to login. */
  @Test
  public void deleteAccount() throws Exception {
    // The string login returns is kept so a later login with the same number can be checked to
    // give a different one.
    String closed = TestSession.login("13800000020");
    UserSettingActivity settings = TestSession.open(UserSettingActivity.class, null);
    settle(5);
    settings.findViewById(R.id.login_out_unregist).performClick();
    Intent unregistIntent = shadowOf(settings).getNextStartedActivity();
    assertEquals(UserUnRegistActivity.class.getName(), unregistIntent.getComponent().getClassName());
    UserUnRegistActivity unregist = TestSession.open(UserUnRegistActivity.class, unregistIntent);
    settle(10);
    unregist.findViewById(R.id.tvUnRegist).performClick();
    settle(2);
    assertTrue("no delete confirmation", TestSession.clickInDialog(unregist, R.id.optional_dialog_ok));
    Intent success = null;
    // The success page starts only after the server answers, so the unregister page's queue is
    // polled.
    for (int i = 0; i < 100 && (success = shadowOf(unregist).getNextStartedActivity()) == null; i++) settle(1);
    assertNotNull("no success page", success);
    assertEquals(UserUnRegistSuccessActivity.class.getName(), success.getComponent().getClassName());
    assertFalse(LoginUserStore.Companion.isLoggedIn());
    UserUnRegistSuccessActivity done = TestSession.open(UserUnRegistSuccessActivity.class, success);
    // Back on the success page must lead to the login page.
    done.onBackPressed();
    assertEquals(LoginActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
    // the server closed the account: logging in again with the number makes a new one
    assertNotEquals(closed, TestSession.login("13800000020"));
  }

  /**
   * Pops started intents until one targets LoginActivity; the others are discarded, so each call
   * consumes the queue, and it returns null once the queue is empty.
   */
  private static Intent loginStarted() {
    Intent i;
    while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
      if (LoginActivity.class.getName().equals(i.getComponent().getClassName())) return i;
    }
    return null;
  }
}
