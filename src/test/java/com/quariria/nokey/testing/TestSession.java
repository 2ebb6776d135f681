package com.quariria.nokey.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.EditText;
import com.blankj.utilcode.util.DebouncingUtils;
import com.blankj.utilcode.util.Utils;
import com.quariria.nokey.R;
import com.quariria.nokey.data.LoginUserStore;
import com.quariria.nokey.ui.login.LoginActivity;
import com.quariria.stubs.hosts.Hosts;
import android.app.Activity;
import android.content.Intent;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A logged-in user for job tests, made through the app's own login: LoginActivity as the splash page starts it, the
 * privacy dialog accepted, the phone number typed, the SMS code requested from the cloud stand-in and typed, the login
 * button clicked (user/a/v4/login). The app saves the user (LoginUserStore) and then prepares the key SDK; that
 * preparation goes into the security core through the string-hiding stand-in and never finishes, so the login page
 * itself does not move on to the main page. An app start after this (SplashPageActivity, UserService.isValid) opens
 * MainPageActivity with the saved user, which is how the app restores a session. login() closes its login page.
 */
public final class TestSession {

  private static final List<ActivityController<?>> OPEN = new ArrayList<>();

  private TestSession() {}

  /**
   * Creates, starts and resumes {@code cls} with {@code intent} (may be null), as Robolectric.buildActivity(..).setup()
   * does, and remembers it for {@link #closeAll()}.
   */
  public static <T extends Activity> T open(Class<T> cls, Intent intent) {
    ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
    OPEN.add(c);
    return c.get();
  }

  /** Hands {@code intent} to {@code activity} (opened by {@link #open}) as the system hands a screen a new intent. */
  public static void newIntent(Activity activity, Intent intent) {
    for (ActivityController<?> c : OPEN) {
      if (c.get() == activity) {
        c.newIntent(intent);
        return;
      }
    }
    throw new IllegalStateException(activity + " was not opened by TestSession.open");
  }

  /**
   * Pauses, stops and destroys the screens {@link #open} made (call it in @After). Screens left resumed at the end of
   * a test keep their LiveEventBus observers in this JVM and would answer the app's events in later tests (a logout
   * event opening the login page from a stale screen, for one).
   */
  public static void closeAll() {
    for (int i = OPEN.size() - 1; i >= 0; i--) {
      ActivityController<?> c = OPEN.get(i);
      try {
        c.pause().stop().destroy();
      } catch (RuntimeException alreadyGone) {
        // a screen the app itself destroyed already
      }
    }
    OPEN.clear();
  }

  /**
   * Logs in with {@code mobile} (11 digits starting with 1; a new number makes a new account on the stand-in) and
   * returns the user id the cloud gave. Starts the stand-ins. Marks the device as having BLE, as a phone running the
   * app has: without it the key SDK refuses to start ("不支持低功耗蓝牙") and every page goes back to the login page.
   */
  public static String login(String mobile) throws InterruptedException {
    Hosts.start();
    Application app = deviceLikeApp();
    shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
    freshClickDebounce();
    LoginActivity login = open(LoginActivity.class, null);
    acceptPrivacy();
    String before = LoginUserStore.Companion.isLoggedIn() ? LoginUserStore.Companion.getAccessToken() : "";
    ((EditText) login.findViewById(R.id.mobile)).setText(mobile);
    login.findViewById(R.id.agreementIcon).performClick();
    login.findViewById(R.id.captchaButton).performClick();
    String code = null;
    for (int i = 0; i < 200 && (code = Hosts.codeSentTo(mobile)) == null; i++) settle();
    if (code == null) throw new AssertionError("no SMS code was sent to " + mobile);
    ((EditText) login.findViewById(R.id.captcha)).setText(code);
    login.findViewById(R.id.loginButton).performClick();
    for (int i = 0; i < 200 && !(LoginUserStore.Companion.isLoggedIn()
        && !before.equals(LoginUserStore.Companion.getAccessToken())); i++) {
      settle();
    }
    if (!LoginUserStore.Companion.isLoggedIn() || before.equals(LoginUserStore.Companion.getAccessToken())) {
      throw new AssertionError("the app saved no user after the login");
    }
    while (shadowOf(app).getNextStartedActivity() != null) {
      // screens started on the way (none so far) are not the caller's
    }
    // the login page is done with (the app finishes it when the main page takes over)
    ActivityController<?> page = OPEN.remove(OPEN.size() - 1);
    page.pause().stop().destroy();
    return LoginUserStore.Companion.getUserId();
  }

  /**
   * This test's application, set up as a device process has it: utilcode's Utils holds this application (on a device
   * the library's own UtilsFileProvider does that at process start; the generated manifest does not list it, and the
   * Utils of an earlier test in this JVM would hold a stale one), and unbinding a service that was never bound throws
   * as on a device (Robolectric would instead call onServiceDisconnected with a null name).
   */
  public static Application deviceLikeApp() {
    Application app = RuntimeEnvironment.getApplication();
    Utils.init(app);
    shadowOf(app).setUnbindServiceShouldThrowIllegalArgument(true);
    return app;
  }

  /**
   * Empties the click-debounce table of DebouncingUtils (keyed clicks such as "loginButtonClick" are ignored until a
   * stored SystemClock time). Robolectric restarts SystemClock for every test while the app's static table lives on in
   * the test JVM, so a stored time from an earlier test would swallow the clicks; a new app process starts with an
   * empty table, as this leaves it.
   */
  public static void freshClickDebounce() {
    try {
      java.lang.reflect.Field f = DebouncingUtils.class.getDeclaredField("KEY_MILLIS_MAP");
      f.setAccessible(true);
      ((java.util.Map<?, ?>) f.get(null)).clear();
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  /** Clicks "agree" in the privacy dialog the login page shows until the user agrees. */
  public static void acceptPrivacy() throws InterruptedException {
    for (Dialog d : ShadowDialog.getShownDialogs()) {
      View ok = d.findViewById(R.id.tvDialogPrivacyProtectionConfirm);
      if (ok != null && d.isShowing()) ok.performClick();
    }
    for (int i = 0; i < 10; i++) settle();
  }

  /** The showing dialog whose views show {@code text}, or null. */
  public static Dialog shownDialogWith(String text) {
    for (Dialog d : ShadowDialog.getShownDialogs()) {
      if (d.isShowing() && contains(d.getWindow().getDecorView(), text)) return d;
    }
    return null;
  }

  /** The newest showing dialog of {@code owner} that has a view {@code id}, or null. */
  public static Dialog shownDialogOf(android.app.Activity owner, int id) {
    java.util.List<Dialog> dialogs = new java.util.ArrayList<>(ShadowDialog.getShownDialogs());
    java.util.Collections.reverse(dialogs);
    for (Dialog d : dialogs) {
      if (d.isShowing() && ownerOf(d) == owner && d.findViewById(id) != null) return d;
    }
    return null;
  }

  /**
   * Clicks the view {@code id} (e.g. R.id.optional_dialog_ok, the app's dialog "OK") of the newest showing dialog of
   * {@code owner} that has it.
   */
  public static boolean clickInDialog(android.app.Activity owner, int id) throws InterruptedException {
    Dialog d = shownDialogOf(owner, id);
    if (d == null) return false;
    d.findViewById(id).performClick();
    settle();
    return true;
  }

  private static android.app.Activity ownerOf(Dialog d) {
    if (d.getOwnerActivity() != null) return d.getOwnerActivity();
    android.content.Context c = d.getContext();
    while (c instanceof android.content.ContextWrapper) {
      if (c instanceof android.app.Activity) return (android.app.Activity) c;
      c = ((android.content.ContextWrapper) c).getBaseContext();
    }
    return null;
  }

  private static boolean contains(View v, String text) {
    if (v instanceof TextView && String.valueOf(((TextView) v).getText()).contains(text)) return true;
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        if (contains(((ViewGroup) v).getChildAt(i), text)) return true;
      }
    }
    return false;
  }

  /** Runs the main looper for 100 ms and lets IO threads (OkHttp, coroutines) answer. */
  public static void settle() throws InterruptedException {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    Thread.sleep(20);
  }
}
