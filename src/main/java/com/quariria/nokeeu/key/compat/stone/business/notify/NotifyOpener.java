/*
 * Opens notifications and indications on a BLE device and reports the result to the caller, with
 * retries handled by AsyncRetryHelper. openNotify2 stores the caller's callback, device and
 * address and calls the inherited cancel(). After a 50 ms delay on the main handler, it registers
 * both adapters through BleManagerWrapper.startNotify. Both adapters report into one shared
 * internal callback. Success goes straight to the caller. On failure, scheduleRetry(1000L) is
 * asked for another attempt, and if none is scheduled the failure is passed on. onRetry repeats
 * the same delayed registration, using the stored device and address.
 */
package com.quariria.nokeeu.key.compat.stone.business.notify;

import android.text.TextUtils;

import com.quariria.nokeeu.key.ble.BleDevice;
import com.quariria.nokeeu.key.ble.BleManagerWrapper;
import com.quariria.nokeeu.key.ble.retry.AsyncRetryHelper;
import com.quariria.nokeeu.key.components.dependence.dkble.fastble.exception.BleNotifyServiceException;
import com.quariria.nokeeu.key.components.implementation.log.LogUtils;
import com.quariria.nokeeu.key.tools.DKString;
import com.quariria.nokeeu.key.tools.MainHandler;

public final class NotifyOpener extends AsyncRetryHelper {
    private NotifyResultCallback callback;
    private BleDevice device;
    private String address;

    private final NotifyCallbackAdapter notifyCallback;
    private final IndicateCallbackAdapter indicateCallback;
    private final NotifyResultCallback notifyResultCallback;

    {
        // Inside the anonymous callback, this would refer to the callback itself, so the opener is
        // captured here under a separate name.
        final NotifyOpener opener = this;

        notifyResultCallback = new NotifyResultCallback() {

            @Override
            public final void onResult(boolean isOpenSuccess, BleNotifyServiceException exception) {
                if (isOpenSuccess) {
                    resolveCallback(opener).onResult(true, exception);
                } else {
                    // When scheduleRetry returns true, the failure is held back and the caller is
                    // told nothing yet. When it returns false, the failure is passed on with the
                    // adapter's exception.
                    if (opener.scheduleRetry(1000L)) {
                        LogUtils.d(TAG, "打开通知失败，重试一次");
                    } else {
                        LogUtils.d(TAG, "打开通知失败，返回结果");
                        resolveCallback(opener).onResult(false, exception);
                    }
                }
            }

        };

        // Both adapters are built in the instance initializer, so the final fields exist before
        // any open call. They share notifyResultCallback, so a notify result and an indicate
        // result follow the same success and retry rules.
        notifyCallback = new NotifyCallbackAdapter(notifyResultCallback);
        indicateCallback = new IndicateCallbackAdapter(notifyResultCallback);
    }

    /**
     * 打开通知与指示
     *
     * @param bleDevice 通信绑定的设备
     * @param address   通信蓝牙的地址
     */
    public final void openNotify2(
            BleDevice bleDevice, String address, NotifyResultCallback notifyCallback) {
        LogUtils.d(TAG, "try openNotify() " + DKString.captchaString(address));

        // A null callback throws instead of being reported, because there would be nowhere to
        // deliver the result.
        if (notifyCallback == null) {
            throw new IllegalArgumentException("callback is null ");
        }
        // Bad input is reported at once with code 4, before any field is overwritten or cancel()
        // is called.
        if (TextUtils.isEmpty(address) || bleDevice == null) {
            notifyCallback.onResult(false, new BleNotifyServiceException(4));
            return;
        }

        this.callback = notifyCallback;
        this.device = bleDevice;
        this.address = address;
        // cancel() runs after the new device and address are stored and before the delayed
        // registration is posted.
        cancel();

        final NotifyOpener opener = this;
        // Registration is posted to the main handler with a 50 ms delay instead of running in the
        // caller's thread.
        MainHandler.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                opener.registerCallbacks();
            }
        }, 50L);
    }

    private void registerCallbacks() {
        // Both adapters get the address at registration time, so data received afterwards is
        // routed to that address's receiver.
        notifyCallback.setAddress(address);
        indicateCallback.setAddress(address);
        BleManagerWrapper.getInstance().startNotify(
                device,
                notifyCallback,
                indicateCallback
        );
    }

    /**
     * Falls back to a no-op callback when none has been stored, so callers of this method never
     * receive null.
     */
    public static NotifyResultCallback resolveCallback(NotifyOpener opener) {
        NotifyResultCallback callback = opener.callback;
        return callback != null ? callback : new NotifyResultCallback();
    }

    private static final String TAG = "BleNotifyOpener";

    @Override
    public final int getMaxRetryCount() {
        // Reports 0 to AsyncRetryHelper as the maximum retry count.
        return 0;
    }

    @Override
    public final void onRetry() {
        // Re-registers using the device and address saved by the last openNotify2 call, after the
        // same 50 ms delay.
        final NotifyOpener opener = this;
        MainHandler.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                opener.registerCallbacks();
            }
        }, 50L);
    }
}
