/*
 * Robolectric tests that launch the valet page through the helper and check what the launch
 * produced. Each test sets the static environment first, because the launch reads it, and a null
 * value stops the launch altogether. The intent the helper starts is taken from the application's
 * shadow and used to build the activity. The assertions then read the URL the WebView last loaded.
 */
package com.quariria.valetcomponent;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The valet H5 page: ValetWebHelper starts ValetWebActivity, which loads the page and gives it the "android" object. */
@RunWith(RobolectricTestRunner.class)
public class ValetWebTest {

  /** The page opens at the environment's address with the login fields and the VIN; the page's object closes it. */
  @Test
  public void valetPageOpensWithLoginAndClosesFromPage() {
    ValetWebHelper.setValetEnv(ValetEnv.Uat);
    Application app = RuntimeEnvironment.getApplication();
    ValetWebHelper.startValetWeb(app, new ValetLoginData("c1", "s1", "t1", "u1"), "VIN123");
    // This takes the intent the helper handed to startActivity on the application; it is null when
    // nothing was started.
    Intent next = shadowOf(app).getNextStartedActivity();
    assertNotNull("the valet page was not started", next);
    // setup() drives the activity through create, start and resume, so the page load has already
    // been issued when get() returns.
    ValetWebActivity activity = Robolectric.buildActivity(ValetWebActivity.class, next).setup().get();
    // The WebView is found by walking the view tree, so the test needs no view id from the
    // activity's layout.
    WebView web = find(activity.getWindow().getDecorView());
    String url = shadowOf(web).getLastLoadedUrl();
    // The "?" right after the UAT address shows that the login data follows as a query string.
    assertTrue(url, url.startsWith(ValetWebHelper.uatUrl + "?"));
    // The leading "&" shows that at least one parameter comes before checkCode, and the VIN must
    // be the last parameter.
    assertTrue(url, url.contains("&checkCode=c1&clientSign=s1&clientToken=t1&userId=u1") && url.endsWith("&vinNo=VIN123"));
    ((JsAndroidInterface) shadowOf(web).getJavascriptInterface("android")).finishActivity();
    // The main looper is idled so that anything finishActivity posted there has run before
    // isFinishing is read.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(activity.isFinishing());
  }

  /** A token with the characters of base64 ("+", "/", "=") reaches the page whole, each value encoded once. */
  @Test
  public void base64TokenArrivesWhole() {
    ValetWebHelper.setValetEnv(ValetEnv.Uat);
    Application app = RuntimeEnvironment.getApplication();
    ValetWebHelper.startValetWeb(app, new ValetLoginData("c1", "s1", "a+b/c==", "u1"), "VIN123");
    ValetWebActivity activity = Robolectric.buildActivity(ValetWebActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    String url = shadowOf(find(activity.getWindow().getDecorView())).getLastLoadedUrl();
    // Encoding once turns "a+b/c==" into "a%2Bb%2Fc%3D%3D". Encoding twice would give "%252B"…,
    // and sending it raw would leave "+", so either of those fails this check.
    assertTrue(url, url.contains("&clientToken=a%2Bb%2Fc%3D%3D&userId=u1"));
  }

  /** Without an environment the launch is dropped. */
  @Test
  public void noEnvironmentStartsNothing() {
    ValetWebHelper.setValetEnv(null);
    Application app = RuntimeEnvironment.getApplication();
    ValetWebHelper.startValetWeb(app, new ValetLoginData("c1", "s1", "t1", "u1"), "VIN123");
    // The launch is dropped, so no intent is queued and the shadow returns null.
    assertNull(shadowOf(app).getNextStartedActivity());
  }

  /**
   * Depth-first search that returns the first WebView in child order, or null when the tree holds
   * none.
   */
  private static WebView find(View view) {
    if (view instanceof WebView) return (WebView) view;
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        WebView found = find(((ViewGroup) view).getChildAt(i));
        if (found != null) return found;
      }
    }
    return null;
  }
}
