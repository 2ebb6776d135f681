/*
 * Drives the web screen's JS bridge the way the page script would, by reflectively invoking the
 * Java objects the WebView exposes and reading back the JavaScript the app evaluates. openPage
 * opens QuaririaWebViewActivity on a fixed page address through TestSession and confirms the
 * WebView loaded it. call invokes the bridge's call method with a numbered callback stub, then
 * polls the last evaluated script until one addressed to that stub appears, and parses its JSON
 * argument. Hosts are started once per class, a fresh Application is handed to utilcode before
 * each test, and every screen is closed after each test.
 */
package com.quariria.android.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import com.blankj.utilcode.util.Utils;
import com.quariria.nokey.R;
import com.quariria.nokey.architecture.base.XActivity;
import com.quariria.nokey.testing.TestSession;
import com.quariria.nokey.ui.common.QuaririaWebViewActivity;
import com.quariria.stubs.hosts.Hosts;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The JS bridge: the dev JS test page is opened in QuaririaWebViewActivity, and its calls go through the
 * native object the page sees as window._dsbridge (DSBridge wire format {data, _dscbstub}); the answer is the script
 * the app runs in the page, window.&lt;callback&gt;({code, message, data}).
 */
@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {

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
   * openPage checks the WebView's last loaded URL against this exact string.
   */
  private static final String PAGE = "https://h5-lib-dev.example/nativejs/";

  @BeforeClass
  public static void hosts() {
    Hosts.start();
  }

  /** closeWindow closes the screen and answers code 200. */
  @Test
  public void closeWindow() throws Exception {
    QuaririaWebViewActivity page = openPage();
    JSONObject reply = call(page, "closeWindow", new JSONObject());
    assertEquals(200, reply.getInt("code"));
    assertTrue(page.isFinishing());
  }

  /** gotoPage opens each page of the route table, and a web address in a new web screen. */
  @Test
  public void gotoPageRoutes() throws Exception {
    // Insertion order is kept so routes are tried, and reported on failure, in the listed order.
    Map<String, String> routes = new LinkedHashMap<>();
    routes.put("/familyKey/list", "com.quariria.nokey.ui.v2.lovekey.LoveKeyActivity2");
    routes.put("/familyKey/intro", "com.quariria.nokey.ui.v2.lovekey.buy.LoveKeyBuy2Activity");
    routes.put("/webRouter", "com.quariria.nokey.ui.common.QuaririaWebViewActivity");
    routes.put("/key/share/list", "com.quariria.nokey.ui.share.VehicleShareKeyRecordActivity");
    routes.put("/vip", "com.quariria.nokey.ui.user.UserIntelligentServiceActivity");
    routes.put("/noviceGuide", "com.quariria.nokey.ui.guide.v2.BeginnerGuideActivity");
    routes.put("/setting/ventHeat", "com.quariria.nokey.ui.setting.VehicleSeatSteeringWheelActivity");
    routes.put("/nfc/intro", "com.quariria.nokey.ui.nfc.NfcBuyActivity");
    routes.put("/nfc/list", "com.quariria.nokey.ui.nfc.NfcListActivity");
    QuaririaWebViewActivity page = openPage();
    Application app = RuntimeEnvironment.getApplication();
    for (Map.Entry<String, String> route : routes.entrySet()) {
      JSONObject reply = call(page, "gotoPage", new JSONObject().put("url", "nokey://page" + route.getKey() + "?sn=S1"));
      assertEquals(200, reply.getInt("code"));
      // getNextStartedActivity removes the intent it returns, so each iteration sees only the
      // activity its own call started.
      Intent next = shadowOf(app).getNextStartedActivity();
      assertNotNull("nothing opened for " + route.getKey(), next);
      // The route path is the failure message, naming which route opened the wrong class.
      assertEquals(route.getKey(), route.getValue(), next.getComponent().getClassName());
      assertEquals("S1", next.getStringExtra("sn"));
    }
    // An https address is not a nokey route; it opens another web screen that carries the URL,
    // read back with webUrlOf.
    call(page, "gotoPage", new JSONObject().put("url", "https://hybrid.example/commonProblems"));
    Intent web = shadowOf(app).getNextStartedActivity();
    assertEquals(QuaririaWebViewActivity.class.getName(), web.getComponent().getClassName());
    assertEquals("https://hybrid.example/commonProblems", XActivity.IntentOptions.webUrlOf(web));
  }

  /** A call without a url gets code 3000 and opens nothing. */
  @Test
  public void badParameterGets3000() throws Exception {
    QuaririaWebViewActivity page = openPage();
    // gotoPage gets an empty data object with no url at all; handleEvent gets url set to an empty
    // string, which is refused the same way.
    assertEquals(3000, call(page, "gotoPage", new JSONObject()).getInt("code"));
    assertEquals(3000, call(page, "handleEvent", new JSONObject().put("url", "")).getInt("code"));
    // Neither refused call may have started an activity.
    assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
  }

  /** /setNativeHeader hides the title bar; /getSystemInfo answers the app's and device's data. */
  @Test
  public void headerAndSystemInfo() throws Exception {
    QuaririaWebViewActivity page = openPage();
    // The title bar must start visible so the GONE check below proves the event changed it.
    View title = page.findViewById(R.id.top_title_view);
    assertEquals(View.VISIBLE, title.getVisibility());
    JSONObject header = call(page, "handleEvent", new JSONObject().put("url", "nokey://event/setNativeHeader?hideNavBar=1&title=T"));
    assertEquals(200, header.getInt("code"));
    assertTrue(header.getBoolean("data"));
    // Runs pending main-looper work before the visibility is checked.
    settle();
    assertEquals(View.GONE, title.getVisibility());
    JSONObject info = call(page, "handleEvent", new JSONObject().put("url", "nokey://event/getSystemInfo")).getJSONObject("data");
    // 1 because the setNativeHeader call above hid the bar, so this test depends on that order.
    assertEquals(1, info.getInt("isNavHidden"));
    assertTrue(info.getString("version"), info.getString("version").startsWith("v"));
    assertTrue(info.getString("deviceId").length() > 0);
  }

  /** An unknown event answers false. */
  @Test
  public void unknownEventAnswersFalse() throws Exception {
    QuaririaWebViewActivity page = openPage();
    JSONObject reply = call(page, "handleEvent", new JSONObject().put("url", "nokey://event/noSuchEvent"));
    assertEquals(200, reply.getInt("code"));
    assertEquals(false, reply.getBoolean("data"));
  }

  /** /createApiRequest posts the body to the cloud base URL + path and hands back the server's JSON. */
  @Test
  public void createApiRequest() throws Exception {
    QuaririaWebViewActivity page = openPage();
    // The body parameter is URL-encoded: %7B%7D is {}, so an empty JSON object is posted.
    String url = "nokey://event/createApiRequest?path=user/a/protocol/countryCode/v1/findAll&body=%7B%7D";
    JSONObject reply = call(page, "handleEvent", new JSONObject().put("url", url));
    assertEquals(200, reply.getInt("code"));
    // The bridge's code 200 wraps the server's own JSON, which carries a separate code field
    // expected to be 0.
    JSONObject server = reply.getJSONObject("data");
    assertEquals(0, server.getInt("code"));
    assertTrue(server.getJSONArray("data").toString(), server.getJSONArray("data").toString().contains("\"+86\""));
  }

  /** /shareReceiveKey without sn and roleId answers false without a request. */
  @Test
  public void shareReceiveKeyNeedsSnAndRole() throws Exception {
    QuaririaWebViewActivity page = openPage();
    JSONObject reply = call(page, "handleEvent", new JSONObject().put("url", "nokey://event/shareReceiveKey?sn=S1"));
    assertEquals(false, reply.getBoolean("data"));
  }

  /**
   * The callback-name bridge ("android" object, as VehicleEmptyFragmentTika wires it): the page passes a
   * callback name and gets window.&lt;name&gt;({code:200, data}) back; gotoPage opens the routed page.
   */
  @Test
  public void callbackNameBridge() throws Exception {
    QuaririaWebViewActivity page = openPage();
    QuaririaWebView web = page.findViewById(R.id.iwv_feedback);
    // The handler must be installed before the interface is looked up under
    // WEB_APP_INTERFACE_NAME.
    web.setWebAppInterfaceImpl(new com.quariria.nokey.ui.common.WebAppInterface(page));
    Object android = shadowOf(web).getJavascriptInterface(QuaririaWebView.WEB_APP_INTERFACE_NAME);
    assertNotNull(android);
    Method gotoPage = android.getClass().getMethod("gotoPage", String.class, String.class);
    // Unlike call(), this bridge takes the JSON and the callback name as two separate strings.
    gotoPage.invoke(android, "{\"url\":\"nokey://page/nfc/list\"}", "onGoto");
    settle();
    assertEquals("com.quariria.nokey.ui.nfc.NfcListActivity",
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    String script = shadowOf(web).getLastEvaluatedJavascript();
    assertTrue(script, script.startsWith("window.onGoto && window.onGoto("));
    // Strips the fixed prefix and the final closing parenthesis, leaving the JSON argument.
    JSONObject reply = new JSONObject(script.substring("window.onGoto && window.onGoto(".length(), script.length() - 1));
    assertEquals(200, reply.getInt("code"));
    assertTrue(reply.getBoolean("data"));
  }

  // --- the page side ---

  static QuaririaWebViewActivity openPage() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuaririaWebViewActivity.class);
    XActivity.IntentOptions.webUrlTo(intent, PAGE);
    QuaririaWebViewActivity page = TestSession.open(QuaririaWebViewActivity.class, intent);
    // Runs pending main-looper work so the page load has happened before the URL check.
    settle();
    QuaririaWebView web = page.findViewById(R.id.iwv_feedback);
    assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());
    return page;
  }

  /**
   * Numbers callback stubs across all calls in the process and is never reset between tests, so
   * each call waits for a stub no earlier call used.
   */
  private static int seq;

  /** What bridge.js does: window._dsbridge.call(method, {data, _dscbstub}); waits for the app's answer script. */
  static JSONObject call(QuaririaWebViewActivity page, String method, JSONObject data) throws Exception {
    QuaririaWebView web = page.findViewById(R.id.iwv_feedback);
    Object bridge = shadowOf(web).getJavascriptInterface(QuaririaWebView.BRIDGE_NAME);
    assertNotNull("the page has no _dsbridge object", bridge);
    // getMethod finds only public methods, and setAccessible lets invoke work even when the
    // declaring class itself is not public.
    Method m = bridge.getClass().getMethod("call", String.class, String.class);
    m.setAccessible(true);
    String cb = "nokey_cb_" + (++seq);
    // Kept so a script evaluated before this call isn't taken as its answer; the check below
    // compares by reference, so an equal string evaluated again still counts as new.
    String before = shadowOf(web).getLastEvaluatedJavascript();
    // The data goes out wrapped as, e.g., {"data":{},"_dscbstub":"nokey_cb_3"}; the synchronous
    // return must carry code 0 and is also the failure message, while the real answer arrives
    // later as evaluated script.
    String ret = (String) m.invoke(bridge, method, new JSONObject().put("data", data).put("_dscbstub", cb).toString());
    assertEquals(ret, 0, new JSONObject(ret).getInt("code"));
    String prefix = "window." + cb + " && window." + cb + "(";
    // Polls up to 100 times, each advancing the looper 100 ms and then sleeping 30 ms so work on
    // other threads can finish, which is about 3 seconds of real sleep before failing.
    for (int i = 0; i < 100; i++) {
      settle();
      String script = shadowOf(web).getLastEvaluatedJavascript();
      if (script != null && script != before && script.startsWith(prefix)) {
        // The JSON is the text between the prefix and the first ");delete window." that follows
        // the callback call.
        return new JSONObject(script.substring(prefix.length(), script.indexOf(");delete window.")));
      }
      Thread.sleep(30);
    }
    throw new AssertionError("no answer to " + method + " " + data);
  }

  /**
   * Runs main-looper tasks due within the next 100 ms of simulated time.
   */
  private static void settle() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
  }
}
