package com.quariria.nokey.ui.research;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The BLE scan wake receiver, declared in the manifest (the system delivers the scan PendingIntent to it). */
@RunWith(RobolectricTestRunner.class)
public class ScanWakeReceiverTest {

  /** The scan wake action vibrates the phone; any other action does nothing. */
  @Test
  public void wakeActionVibrates() {
    Application app = RuntimeEnvironment.getApplication();
    Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
    app.sendBroadcast(new Intent("com.quariria.nokey.other").setClass(app, PendingIntentScanReceiver.class));
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(shadowOf(vibrator).isVibrating());
    app.sendBroadcast(new Intent("com.quariria.nokey.scan.awake").setClass(app, PendingIntentScanReceiver.class));
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(shadowOf(vibrator).isVibrating());
  }
}
