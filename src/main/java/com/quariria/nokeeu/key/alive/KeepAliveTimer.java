/*
 * Runs a heartbeat on a background Timer thread. start replaces any earlier schedule, sends one
 * heartbeat at once and then one every 15 seconds; stop cancels it. The context is held weakly, so
 * once it is collected the heartbeat receives null.
 */
package com.quariria.nokeeu.key.alive;

import android.content.Context;

import com.quariria.nokeeu.key.business.HeartbeatSender;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 保活定时器，每15秒执行一次心跳
 */
public class KeepAliveTimer {
  private Timer timer;

  private WeakReference<Context> contextRef;

  private TimerTask task;

  public KeepAliveTimer() {

  }

  public final void start(Context appContext) {
    this.contextRef = new WeakReference<>(appContext);
    // Cancels any earlier timer so that a repeated start never leaves two heartbeat schedules
    // running.
    stop();
    task = new TimerTask() {
      @Override
      public void run() {
        HeartbeatSender.sendHeartbeat(contextRef.get());
      }
    };
    timer = new Timer();
    timer.schedule(task, 0L, 15000L);
  }

  public final void stop() {
    if (null != timer) {
      timer.cancel();
    }
    if (null != task) {
      task.cancel();
    }
    task = null;
    timer = null;
  }
}
