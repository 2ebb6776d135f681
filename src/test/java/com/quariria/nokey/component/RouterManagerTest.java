package com.quariria.nokey.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.quariria.nokey.architecture.base.XActivity;
import com.quariria.nokey.ui.common.QuaririaWebViewActivity;
import com.quariria.nokey.ui.guide.v2.BeginnerGuideActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The URI router, as its callers (the main page's route_uri, the web pages' bridge, push) hand it a link from
 * a screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RouterManagerTest {

  /** A page link opens its screen with the link's query parameters as extras; a web link opens the web page. */
  @Test
  public void pageAndWebLinksOpenTheirScreens() {
    Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
    RouterManager.INSTANCE.open(screen, "ingeeknokey://page/noviceGuide?source=link&step=2");
    Intent guide = shadowOf(screen).getNextStartedActivity();
    assertNotNull("the page link opened nothing", guide);
    assertEquals(BeginnerGuideActivity.class.getName(), guide.getComponent().getClassName());
    assertEquals("link", guide.getStringExtra("source"));
    assertEquals("2", guide.getStringExtra("step"));

    RouterManager.INSTANCE.open(screen, "https://hybrid.example/activity/page.html?id=7");
    Intent web = shadowOf(screen).getNextStartedActivity();
    assertNotNull("the web link opened nothing", web);
    assertEquals(QuaririaWebViewActivity.class.getName(), web.getComponent().getClassName());
    assertEquals("https://hybrid.example/activity/page.html?id=7", XActivity.IntentOptions.webUrlOf(web));
  }
}
