package com.quariria.nokey.ui.research;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 125: the BLE scan wake receiver (delivered by the system for the scan PendingIntent). */
@RunWith(RobolectricTestRunner.class)
public class ScanWakeReceiverTest {

  /** The scan wake action vibrates the phone; any other action does nothing. */
  @Test
  public void job125_wakeActionVibrates() {
    Application app = RuntimeEnvironment.getApplication();
    Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
    new PendingIntentScanReceiver().onReceive(app, new Intent("com.quariria.nokey.other"));
    assertFalse(shadowOf(vibrator).isVibrating());
    new PendingIntentScanReceiver().onReceive(app, new Intent("com.quariria.nokey.scan.awake"));
    assertTrue(shadowOf(vibrator).isVibrating());
  }
}
