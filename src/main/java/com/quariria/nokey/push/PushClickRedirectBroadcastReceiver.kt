/*
 * Handles a forwarded notification tap: it cancels the tapped notification, then either opens the
 * app or, when a vehicle serial number is present, passes a VehicleRelationBean and any nested
 * Intent to startVehicleRelation.
 */
package com.quariria.nokey.push

import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Parcelable

import com.quariria.nokey.network.entity.message.VehicleRelationBean
import com.quariria.nokey.ui.MainPageActivity
import com.quariria.nokey.ui.createAppLaunchIntent
import com.quariria.nokey.ui.startVehicleRelation
import com.quariria.nokey.utils.ToastPoster

class PushClickRedirectBroadcastReceiver : BroadcastReceiver() {

    @Suppress("Deprecation")
    private fun openApp(context: Context) {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Since Android 5.0 getRunningTasks returns only the caller's own tasks, so this checks
        // whether a task rooted at MainPageActivity already exists. If one does, MainPageActivity
        // is started directly; otherwise the intent from createAppLaunchIntent is used.
        val activities = activityManager.getRunningTasks(50)
        val intentFilter =
            activities.find { MainPageActivity::class.java.canonicalName == it?.baseActivity?.className }
        val intent =if (intentFilter != null)  Intent(context, MainPageActivity::class.java) else context.createAppLaunchIntent()

        // 由于系统不允许直接从非Activity的Context（如Application Context）启动Activity
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    override fun onReceive(context: Context, intent: Intent) {
        val id = intent.getIntExtra("notification_Id", -1)
        NotificationExtend.clearNotification(integer = id)
        val sn = intent.getStringExtra("sn")
        val roleId = intent.getStringExtra("role_id") ?: ""
        val isNewVehicle = intent.getBooleanExtra("new_vehicle", false)
        // Without a serial number there is no vehicle to open, so the open_app extra decides
        // between opening the app and showing an error toast.
        if(sn.isNullOrEmpty()) {
            if (intent.getBooleanExtra("open_app", false)){
                openApp(context)
            } else {
                ToastPoster.showToast("数据异常")
            }
            return
        }
        val vehicle = VehicleRelationBean(sn = sn, roleId = roleId)

        // extra_intent is read as any Parcelable and kept only if it is an Intent; anything else
        // becomes null.
        val extra = intent.getParcelableExtra<Parcelable>("extra_intent") as? Intent
        context.startVehicleRelation(vehicle, extra , isNewVehicle)
    }
}
