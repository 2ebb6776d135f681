package com.quariria.nokey.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Looper;
import com.blankj.utilcode.util.Utils;
import com.quariria.android.push.base.PMessage;
import com.quariria.nokey.architecture.base.XActivity;
import com.quariria.nokey.push.middlepage.MfrMessageActivity;
import com.quariria.nokey.push.middlepage.NotificationClickedActivity;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Push messages: what the push handler does with a received message (NotificationCreateFactory picks
 * the notification by bizType) and what a tap on it does (PushClickRedirectBroadcastReceiver).
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

  @Before
  public void freshProcess() {
    // a new Application per test, as a new process; utilcode (EnvironmentService.application) follows it
    Utils.init(RuntimeEnvironment.getApplication());
  }

  /** A "key shared" push (bizType 4) becomes a notification with its title and text that opens the vehicle. */
  @Test
  public void sharedKeyPushBuildsNotification() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    PMessage push = push(4, "Key shared", "Li Lei shared a key with you",
        new JSONObject().put("sn", "NKP2024000001").put("roleId", "R-7"));
    Notification n = NotificationCreateFactory.INSTANCE.createNotification(app, push);
    assertNotNull("no notification for bizType 4", n);
    assertEquals("Key shared", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    assertEquals("Li Lei shared a key with you", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    Intent tap = shadowOf(n.contentIntent).getSavedIntent();
    assertEquals(NotificationClickedActivity.class.getName(), tap.getComponent().getClassName());
    assertEquals("NKP2024000001", tap.getStringExtra("sn"));
    assertEquals("R-7", tap.getStringExtra("role_id"));
  }

  /** A push of a type the app does not know shows no notification of the app's own. */
  @Test
  public void unknownBizTypeShowsNothing() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    assertNull(NotificationCreateFactory.INSTANCE.createNotification(app, push(99, "t", "c", new JSONObject())));
  }

  /**
   * Tapping the "key shared" notification opens NotificationClickedActivity, which hands the tap to
   * PushClickRedirectBroadcastReceiver; that opens the main page on the shared vehicle as a new vehicle.
   */
  @Test
  public void tapOpensVehicleOnMainPage() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    Notification n = NotificationCreateFactory.INSTANCE.createNotification(app, push(4, "Key shared", "A key for you",
        new JSONObject().put("sn", "NKP2024000001").put("roleId", "R-7")));
    Intent tap = shadowOf(n.contentIntent).getSavedIntent();
    NotificationClickedActivity middle = Robolectric.buildActivity(NotificationClickedActivity.class, tap).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    Intent next = shadowOf(app).getNextStartedActivity();
    assertNotNull("the tap opened nothing", next);
    assertEquals("com.quariria.nokey.ui.MainPageActivity", next.getComponent().getClassName());
    assertEquals("NKP2024000001", XActivity.IntentOptions.snOf(next));
    assertEquals("R-7", XActivity.IntentOptions.roleIdOf(next));
    assertTrue(XActivity.IntentOptions.insertOf(next));
    assertTrue(middle.isFinishing());
  }

  /** A tap without sn but with open_app opens the app; without either it opens nothing. */
  @Test
  public void openAppWithoutSn() {
    Application app = RuntimeEnvironment.getApplication();
    app.sendBroadcast(new Intent(app, PushClickRedirectBroadcastReceiver.class).putExtra("open_app", true));
    shadowOf(Looper.getMainLooper()).idle();
    Intent next = shadowOf(app).getNextStartedActivity();
    assertNotNull(next);
    assertEquals("com.quariria.android.app.SplashPageActivity", next.getComponent().getClassName());
    app.sendBroadcast(new Intent(app, PushClickRedirectBroadcastReceiver.class));
    shadowOf(Looper.getMainLooper()).idle();
    assertNull(shadowOf(app).getNextStartedActivity());
  }

  /**
   * The vendor middle page (opened by a manufacturer channel with the message as "body") hands it to the push
   * click handler, which opens the app and closes the page.
   */
  @Test
  public void vendorMiddlePageOpensApp() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    String body = new JSONObject().put("extra", new JSONObject().put("msg", "{}")).toString();
    MfrMessageActivity middle = Robolectric.buildActivity(MfrMessageActivity.class,
        new Intent(app, MfrMessageActivity.class).putExtra("body", body)).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    Intent next = shadowOf(app).getNextStartedActivity();
    assertNotNull("the middle page opened nothing", next);
    assertEquals("com.quariria.android.app.SplashPageActivity", next.getComponent().getClassName());
    assertTrue(middle.isFinishing());
  }

  /** The push payload as the push channel delivers it: extra.msg holds the app's MessageBean JSON. */
  private static PMessage push(int bizType, String title, String content, JSONObject data) throws Exception {
    JSONObject msg = new JSONObject().put("messageId", "m1").put("messageTitle", title).put("messageContent", content)
        .put("messageBody", new JSONObject().put("type", bizType).put("timestamp", 1700000000000L).put("data", data));
    return new PMessage(new JSONObject().put("extra", new JSONObject().put("msg", msg.toString())));
  }
}
