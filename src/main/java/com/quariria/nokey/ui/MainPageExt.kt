/*
 * Context and MainPageActivity extensions that build or start intents for the main, login and
 * launcher pages. startVehicleRelation stores an optional follow-up intent under "extra_intent".
 * After the main page opens, checkExtraJumpIntent reads it back, together with any "uri" route,
 * and starts each target after a 500 ms delay.
 */
package com.quariria.nokey.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.component.RouterManager
import com.quariria.nokey.network.entity.message.VehicleRelationBean
import com.quariria.nokey.ui.login.LoginActivity
import com.quariria.nokey.ui.v2.MainPageViewModel
import com.quariria.nokey.ui.v2.control.VehicleHomeFragment
import kotlinx.coroutines.delay

/**
 * 构建主页面启动intent
 */
fun Context.createMainPageIntent(refreshRemote: Boolean = false): Intent {
    return Intent(this, MainPageActivity::class.java).apply {
        action = Intent.ACTION_VIEW
        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // The default is false, so callers such as startVehicleRelation do not ask for a remote
        // refresh unless they pass true.
        XActivity.IntentOptions.setRefreshRemote(this, refreshRemote)
    }
}

/**
 * 构建登录页面启动intent
 */
fun Context.createLoginIntent(): Intent {
    return Intent(this, LoginActivity::class.java).apply {
        action = Intent.ACTION_VIEW
        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
    }
}

/**
 * 启动主页面
 */
fun Context.startMainPage() {
    startActivity(Intent(this, MainPageActivity::class.java).apply {
        action = Intent.ACTION_VIEW
        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        XActivity.IntentOptions.setRefreshRemote(this, true)
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, for example from a service or the application context.
        if (this@startMainPage !is Activity) {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    })
}

/**
 * 创建一个APP主页的Intent，目前可以通过它拉起自己或者重启自己
 */
fun Context.createAppLaunchIntent(): Intent {
    val intent = Intent(Intent.ACTION_VIEW)
    // If looking up the launcher activity throws, the failure is swallowed. The returned intent is
    // then a bare ACTION_VIEW intent with no component and no flags.
    runCatching {
        val className = ActivityUtils.getLauncherActivity(packageName)
        intent.apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            setClassName(this@createAppLaunchIntent, className)
        }
    }

    return intent
}

/**
 * 获取实时页面Fragment
 */
fun MainPageActivity.findVehicleHomeFragment(): VehicleHomeFragment? {
    // Returns null if the binding is missing, no fragment is in the container, or the fragment
    // there is not a VehicleHomeFragment.
    return mBinding?.container?.id?.let { supportFragmentManager.findFragmentById(it) } as? VehicleHomeFragment
}

/**
 * 检查外界intent跳转请求
 */
fun MainPageActivity.checkExtraJumpIntent(model: MainPageViewModel?) {
    // Both jumps run only when a model is given. Each waits 500 ms inside the model's launch, so
    // with both extras present the two pages start in order.
    intent?.getParcelableExtra<Intent>("extra_intent")?.let {
        model?.launch {
            delay(500)
            startActivity(it)
        }
    }

    intent?.getStringExtra("uri")?.let {
        model?.launch {
            delay(500)
            val jumpIntent = RouterManager.createPageIntent(this@checkExtraJumpIntent, it)
            jumpIntent?.let { i ->
                this@checkExtraJumpIntent.intent?.extras?.let { l ->
                    i.putExtras(l)
                }
                startActivity(i)
            }
        }
    }
}

/**
 * 携带车辆关系数据启动主页面
 */
fun Context.startVehicleRelation(relation: VehicleRelationBean,
                                 extraIntent: Intent?,
                                 insertVehicle: Boolean) {
    // This starts from createMainPageIntent with the refresh flag false. The relation's sn,
    // roleId, keyId, pushSelect and the insert flag are stored as intent options.
    startActivity(createMainPageIntent().apply {
        XActivity.IntentOptions.setSn(this, relation.sn)
        XActivity.IntentOptions.setRoleId(this, relation.roleId)
        XActivity.IntentOptions.setKeyId(this, relation.keyId)
        XActivity.IntentOptions.setInsert(this, insertVehicle)
        XActivity.IntentOptions.setPushSelect(this, relation.pushSelect)
        if (this@startVehicleRelation !is Activity) {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        // checkExtraJumpIntent reads this back on the main page.
        extraIntent?.let { putExtra("extra_intent", it) }
    })
}
