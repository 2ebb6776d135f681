package com.quariria.nokey.component.launcherWidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.service.quicksettings.Tile;
import android.view.View;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import com.blankj.utilcode.util.Utils;
import com.quariria.nokey.R;
import com.quariria.nokey.architecture.utils.IntentExtendKt;
import com.quariria.nokey.component.tileservice.NokeyLockTileService;
import java.time.Duration;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * Launcher entry points without a signed-in user: the home-screen widget and its refresh broadcast,
 * the dynamic shortcuts, and the quick-settings lock tile.
 */
@RunWith(RobolectricTestRunner.class)
// a sandbox of its own (the graphics mode is part of Robolectric's sandbox key): these run before sign-in, and the signed-in
// user and cached vehicle other test classes leave in static state must not reach them
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherEntryTest {

  @Before
  public void freshProcess() {
    // a new Application per test, as a new process; utilcode (EnvironmentService.application) follows it
    Utils.init(RuntimeEnvironment.getApplication());
  }

  /**
   * A placed widget's refresh (the PendingIntent the widget uses) goes through WidgetBroadcastReceiver to
   * KeyAppWidgetProvider, which, with nobody signed in, shows the guide whose tap opens the app.
   */
  @Test
  public void refreshShowsGuideThatOpensApp() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
    int id = widgets.createWidget(KeyAppWidgetProvider.class, R.layout.nokey_layout_app_widget_guide);
    new AppWidgetIntentUtil().getWidgetUpdateIntent(app, id).send();
    // the refresh ends with the "request timed out" notice cleared after 1 s
    settle(4000);
    View widget = widgets.getViewFor(id);
    View root = widget.findViewById(R.id.appWidgetRoot);
    assertNotNull("the guide is not shown", root);
    root.performClick();
    settle(100);
    Intent next = shadowOf(app).getNextStartedActivity();
    assertNotNull("the guide tap opened nothing", next);
    assertEquals("com.quariria.android.app.SplashPageActivity", next.getComponent().getClassName());
  }

  /** Before sign-in all four command shortcuts are published, each carrying its command to the app. */
  @Test
  public void shortcutsPublished() {
    Application app = RuntimeEnvironment.getApplication();
    ShortcutUtils.INSTANCE.refreshShortcuts(app);
    List<ShortcutInfoCompat> list = ShortcutManagerCompat.getDynamicShortcuts(app);
    Set<String> ids = new HashSet<>();
    for (ShortcutInfoCompat s : list) {
      ids.add(s.getId());
      Intent intent = s.getIntent();
      assertEquals(Integer.parseInt(s.getId().substring("shortcut-".length())), intent.getIntExtra("CommandAction", 0));
      assertTrue(IntentExtendKt.isShortcuts(intent));
    }
    assertEquals(Set.of("shortcut-11", "shortcut-12", "shortcut-31", "shortcut-61"), ids);
  }

  /** With no usable vehicle the lock tile shows unavailable; a click sends 11 and reports the failure. */
  @Test
  public void lockTileWithoutVehicle() throws Exception {
    NokeyLockTileService tile = Robolectric.buildService(NokeyLockTileService.class).create().get();
    tile.onStartListening();
    settle(500);
    assertEquals(Tile.STATE_UNAVAILABLE, tile.getQsTile().getState());
    tile.onClick();
    Set<String> labels = new LinkedHashSet<>();
    for (int i = 0; i < 150; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
      Thread.sleep(20);
      labels.add(String.valueOf(tile.getQsTile().getLabel()));
    }
    String failed = "车锁(" + app().getString(R.string.app_common_msg_error_execute_fail) + ")";
    assertTrue(labels.toString(), labels.contains(failed));
  }

  private static Application app() {
    return RuntimeEnvironment.getApplication();
  }

  private static void settle(long millis) throws InterruptedException {
    for (long t = 0; t < millis; t += 50) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      Thread.sleep(25);
    }
  }
}
