/*
 * Extension helpers for the main page: one builds a login intent that replaces the current task,
 * one finds the vehicle home fragment in the page container, one replays launch extras after a
 * short delay, and one starts the main page for a vehicle relation. startMainPageForRelation
 * stores an optional intent under "extra_intent", and handleLaunchExtras later reads it from the
 * main page's intent and starts it.
 */
package com.quariria.nokey.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.annotation.Keep
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.component.RouterManager
import com.quariria.nokey.network.entity.message.VehicleRelationBean
import com.quariria.nokey.ui.login.LoginActivity
import com.quariria.nokey.ui.login.TikaLoginActivity
import com.quariria.nokey.ui.v2.MainPageViewModel
import com.quariria.nokey.ui.v2.control.VehicleHomeFragment
import com.quariria.nokey.utils.AppInfoUtils
import kotlinx.coroutines.delay

@Keep
fun Context.getLoginPageIntent(): Intent {
  // Tika builds get TikaLoginActivity; every other build gets LoginActivity.
  val loginCls: Class<*> =
    if (AppInfoUtils.isTika()) TikaLoginActivity::class.java else LoginActivity::class.java
  return Intent(this, loginCls).apply {
    // CLEAR_TASK with NEW_TASK empties the back stack so login becomes the only activity.
    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
  }
}

/**
 * 获取容器中的车辆首页 Fragment
 */
fun MainPageActivity.getVehicleHomeFragment(): VehicleHomeFragment? {
  // A missing binding or container returns null instead of throwing.
  val mBinding = mBinding ?: return null
  val container = mBinding.container ?: return null
  val containerId = container.id
  val fragment = supportFragmentManager.findFragmentById(containerId)
  // Any other fragment type, or an empty container, gives null.
  if (fragment is VehicleHomeFragment) {
    return fragment
  }
  return null
}

fun MainPageActivity.handleLaunchExtras(viewModel: MainPageViewModel?) {
  // 延迟 500ms 后启动附带的 Intent 或 uri 对应的页面
  val extraIntent = intent?.getParcelableExtra<Intent>("extra_intent")
  // Both extras are skipped when viewModel is null, because the delay runs inside its launch.
  if (extraIntent != null && viewModel != null) {
    viewModel.launch {
      delay(500)
      startActivity(extraIntent)
    }
  }
  val uri = intent?.getStringExtra("uri")
  if (uri != null && viewModel != null) {
    viewModel.launch {
      delay(500)
      RouterManager.createPageIntent(this@handleLaunchExtras, uri)?.let {
        // Copies all launch extras, including "uri" itself, onto the routed intent; if the router
        // returns null, nothing starts.
        intent?.extras?.let { extras -> it.putExtras(extras) }
        startActivity(it)
      }
    }
  }
}

fun Context.startMainPageForRelation(
  vehicleRelationBean: VehicleRelationBean,
  openUriOrAction: Intent?,
  insert: Boolean
) {
  val mainIntent = createMainPageIntent()
  with(XActivity.IntentOptions) {
    setSn(mainIntent, vehicleRelationBean.sn)
    setRoleId(mainIntent, vehicleRelationBean.roleId)
    setKeyId(mainIntent, vehicleRelationBean.keyId)
    setInsert(mainIntent, insert)
    setPushSelect(mainIntent, vehicleRelationBean.pushSelect)
  }
  // A non-Activity context cannot start an activity without NEW_TASK.
  if (this !is Activity) {
    mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
  }
  // handleLaunchExtras starts this intent about 500 ms after the main page reads it.
  openUriOrAction?.let { mainIntent.putExtra("extra_intent", it) }
  startActivity(mainIntent)
}
