/*
 * Extension helpers on Context and Activity for system services, sharing and small UI tasks. Each
 * helper looks up its system service with a safe cast and does nothing when the service is
 * missing. The share helpers build ACTION_SEND intents wrapped in a chooser. toSystemWebView
 * checks a URL with isValidUrl and lowercases its scheme with avoidUppercaseProtocol before
 * handing it to a viewer. Each listener registered through the sensor helpers has to be
 * unregistered with the same listener.
 */
package com.quariria.nokey.architecture.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.Browser
import android.util.Patterns
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.webkit.URLUtil
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.arch.core.executor.ArchTaskExecutor
import com.blankj.utilcode.util.UriUtils
import com.quariria.nokey.architecture.base.XActivity
import java.io.File
import java.util.Locale

fun Context.getFileUri(file: File): Uri {
    return UriUtils.file2Uri(file)
}

/**
 * Activity关闭软键盘
 */
fun Activity.hideSoftInput() {
    // With no focused view there is no window token, so nothing is hidden.
    val token = currentFocus?.windowToken
    token?.let {
        val manager = this.getSystemService(Context.INPUT_METHOD_SERVICE)
                as? InputMethodManager
        manager?.hideSoftInputFromWindow(it, 0)
    }
}

fun AppCompatActivity.initStatusBar() {
    // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen edges, so content draws under
    // the status bar.
    this.window.setFlags(
        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
    )
}

/**
 * 蓝牙是否可用
 */
@SuppressLint("MissingPermission")
fun Context.isBleEnable(): Boolean {
    val bluetoothAdapter: BluetoothAdapter? =
        (getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter
    // Returns false when the Bluetooth service or its adapter is absent, as on devices without
    // Bluetooth.
    return bluetoothAdapter?.isEnabled ?: false
}

fun Context.isServiceRunning(ServicePackageName: String): Boolean {
    try {
        val activityManager: ActivityManager? =
            this.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        val serviceList: List<ActivityManager.RunningServiceInfo>? =
            activityManager?.getRunningServices(Integer.MAX_VALUE)
        serviceList?.let {
            for (runningService in it) {
                // Matches the full service class name, not a package. Any exception during the
                // lookup ends in false.
                if (ServicePackageName == runningService.service.className) {
                    return true
                }
            }
        }
    } catch (e: Exception) {
    }
    return false
}

@Suppress("DEPRECATION")
fun Context.registerSensorEventListener(sensorEventListener: SensorEventListener) {
    val sensorManager = getSystemService(Context.SENSOR_SERVICE) as? SensorManager
    sensorManager?.run {
        // Registers for the default accelerometer at the UI rate. On a device without one,
        // getDefaultSensor returns null.
        registerListener(
            sensorEventListener, getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
            SensorManager.SENSOR_DELAY_UI
        )
    }
}

/**
 * 调用系统分享文件
 */
fun Context.shareFile(filePath: String) {
    val file = File(filePath)
    // A missing file shows a toast and returns without starting any share.
    if (!file.exists()) {
        showToast("日志不存在")
        return
    }
    val uri = this.getFileUri(file)
    val intent = Intent()
    intent.type = "*/*"
    intent.action = Intent.ACTION_SEND
    intent.addCategory(Intent.CATEGORY_DEFAULT)
    intent.putExtra(Intent.EXTRA_STREAM, uri)
    // NEW_TASK on the chooser started below allows starting from a non-Activity context. The read
    // grant lets the receiving app open the uri.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    this.startActivity(
        Intent.createChooser(intent, "分享日志文件").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )
}

fun Context.shareText(extraText: String) {
    val share = Intent(Intent.ACTION_SEND)
    share.type = "text/plain"
    share.putExtra(Intent.EXTRA_SUBJECT, "分享")
    share.putExtra(Intent.EXTRA_TEXT, extraText)
    // NEW_TASK is set on both intents so this also works from a non-Activity context.
    share.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    startActivity(Intent.createChooser(share, "分享").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}


fun Context.showToast(message: String) {
    // XActivity contexts are sent to their own showToast, and any other context gets a short
    // system Toast.
    if (this is XActivity) showToast(message) else {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}

@Suppress("DEPRECATION")
fun Context.startVibrator(millisecond: Long = 200, amplitude: Int = 200) {
    val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
    try {
        // From API 26 the one-shot effect uses the amplitude (1 to 255) and alarm usage. Older
        // devices only get the duration and ignore the amplitude.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val vibrationEffect =
                VibrationEffect.createOneShot(millisecond, amplitude)
            val audioAttributes = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_ALARM)
                .build()
            vibrator?.vibrate(vibrationEffect, audioAttributes)
        } else {
            vibrator?.vibrate(millisecond)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * 在别的系统WebView中打开网页
 * url
 */
fun Context.toSystemWebView(url: String) {
    // Invalid URLs show a toast and never reach startActivity.
    if (!isValidUrl(url)) {
        Toast.makeText(this, "url不合法", Toast.LENGTH_SHORT).show()
        return
    }
    try {
        // 核心代码
        val uri = Uri.parse(avoidUppercaseProtocol(url))
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // Identifies this app to the browser, which can then reuse one window for its links.
        intent.putExtra(Browser.EXTRA_APPLICATION_ID, this.packageName)
        startActivity(intent)
    } catch (e: java.lang.Exception) {
        // If no app can view the Uri, the resulting exception is only printed.
        e.printStackTrace()
    }
}

@Suppress("DEPRECATION")
fun Context.unregisterSensorEventListener(sensorEventListener: SensorEventListener) {
    val sensorManager = getSystemService(Context.SENSOR_SERVICE) as? SensorManager
    sensorManager?.run {
        unregisterListener(sensorEventListener)
    }
}

/**
 * 避免大写协议解析失败的问题
 */
@Suppress("SameParameterValue")
private fun avoidUppercaseProtocol(url: String): String {
    return if (url.lowercase(Locale.ROOT).startsWith("https")) {
        StringBuilder(url).run {
            "https" + substring(5)
        }
    } else if (url.lowercase(Locale.ROOT).startsWith("http")) {
        StringBuilder(url).run {
            "http" + substring(4)
        }
    } else {
        url
    }
}

/**
 * ArchTaskExecutor is a restricted androidx API, so its lint warning is suppressed.
 */
@SuppressLint("RestrictedApi")
fun isMainThread() = ArchTaskExecutor.getInstance().isMainThread

/**
 * 检查url 合法性
 */
private fun isValidUrl(url: String): Boolean {
    // Accepts a URL that passes either the WEB_URL pattern or URLUtil's check.
    return Patterns.WEB_URL.matcher(url).matches() || URLUtil.isValidUrl(url)
}
