/*
 * Keeps the launcher's dynamic shortcuts in step with the user's login and vehicle state, and
 * handles the command that a shortcut launch delivers. refreshShortcuts walks a fixed set of
 * action ids, builds a shortcut for each available one and removes each unavailable one. The
 * surviving shortcuts are then installed as the full dynamic set. Each shortcut opens the app with
 * the action id in the "CommandAction" extra and a shortcut flag. handleCommandAction maps an id
 * to a command alias and sends it only after the VIP check passes.
 */
package com.quariria.nokey.component.launcherWidget

import android.content.Context
import android.content.Intent
import androidx.annotation.DrawableRes
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.id2String
import com.quariria.environment.EnvironmentService
import com.quariria.environment.isVwSdk
import com.quariria.nokey.R
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.architecture.utils.startVibrator
import com.quariria.nokey.ui.control.command.CommandStateManager
import com.quariria.nokey.ui.createAppLaunchIntent
import com.quariria.nokey.ui.dialog.ControlWarningForVip
import com.quariria.nokey.ui.dialog.controlCheck.ControlCheckUtil
import com.quariria.nokey.ui.v2.control.model.VehicleViewModel

object ShortcutUtils {
    private const val TAG = "ShortcutUtils"

    fun refreshShortcuts(context: Context) {
        // Under the isVwSdk environment, refreshing is skipped entirely, and existing shortcuts
        // are left as they were.
        if (EnvironmentService.isVwSdk()) return

        // Any exception from building or registering is logged as a warning and not rethrown.
        runCatching {
            registerShortcuts(context)
        }.onFailure { e ->
            LogUtils.logw(TAG, "build exception ${e.localizedMessage}")
        }
    }

    private fun registerShortcuts(context: Context) {
        // setDynamicShortcuts replaces the whole dynamic set with this list, so an empty list
        // clears every dynamic shortcut.
        val shortcuts = mutableListOf<ShortcutInfoCompat>()
        intArrayOf(11, 12, 31, 61).forEach { action ->
            if (isShortcutAvailable(context, action)) {
                // If buildShortcut returns null, that action is left out of the list.
                buildShortcut(context, action)?.let {
                    shortcuts.add(it)
                }
            } else {
                // 撤回不可用的 Shortcut
                removeShortcut(context, action)
            }
        }
        // 设置动态快捷方式
        ShortcutManagerCompat.setDynamicShortcuts(context, shortcuts)
    }

    private fun buildShortcut(context: Context, action: Int): ShortcutInfoCompat? {
        val builder = ShortcutInfoCompat.Builder(context, getShortcutId(action))
        // A missing label or icon makes the builder return null. Only the four ids in the when
        // blocks below have both.
        val shortLabel = getShortLabel(action)?.let { it } ?: return null
        val longLabel = getLongLabel(action)?.let { it } ?: return null
        val iconRes = getShortcutIcon(action)?.let { it } ?: return null
        return builder
            .setShortLabel(shortLabel)
            .setLongLabel(longLabel)
            .setIcon(IconCompat.createWithResource(context, iconRes))
            .setIntent(createCommandIntent(context, action))
            .build()
    }

    private fun getShortLabel(action: Int) = when(action) {
        11 -> id2String(R.string.app_command_shortcut_unlock)
        12 -> id2String(R.string.app_command_shortcut_lock)
        31 -> id2String(R.string.app_command_shortcut_opentrunk)
        61 -> id2String(R.string.app_command_shortcut_search)
        else -> null
    }

    /**
     * The long label is the same text as the short label.
     */
    private fun getLongLabel(action: Int) = getShortLabel(action)

    @DrawableRes
    private fun getShortcutIcon(action: Int): Int? = when(action) {
        11 -> R.drawable.ic_shortcuts_unlock_black
        12 -> R.drawable.ic_shortcuts_lock
        31 -> R.drawable.ic_shortcuts_trunk_open_black
        61 -> R.drawable.ic_shortcuts_search
        else -> null
    }

    private fun removeShortcut(context: Context, action: Int) {
        val shortcutId = getShortcutId(action)
        ShortcutManagerCompat.removeDynamicShortcuts(context, listOf(shortcutId))
    }

    /**
     * The id format, for example "shortcut-11", is shared by building and removal, so a removal
     * matches the shortcut it built.
     */
    private fun getShortcutId(action: Int) = "shortcut-$action"

    private fun isShortcutAvailable(context: Context, action: Int): Boolean {
        // 用户未登录
        if (!AppWidgetUtils.isUserLoggedIn()) {
            // When the user is not logged in, or cannot use the vehicle now, every action counts
            // as available. Only a logged-in, usable state with remote control supported lets
            // per-action feature support decide.
            return true
        }

        if (!AppWidgetUtils.canUseVehicleNow()) {
            return true
        }

        // 不支持远程控制
        if (!AppWidgetUtils.isRemoteSupported()) {
            return false
        }

        return AppWidgetUtils.isSupportedFeature(action)
    }

    private fun createCommandIntent(context: Context, action: Int): Intent {
        return context.createAppLaunchIntent().apply {
            putExtra("CommandAction", action)
            // 标记shortcut行为
            XActivity.IntentOptions.setShortcuts(this, true)
        }
    }

    /**
     * Shortcuts命令处理
     */
    fun handleCommandAction(context: Context, lifecycleOwner: LifecycleOwner, viewModel: VehicleViewModel, action: Int) {
        LogUtils.logd(TAG, "handleCommandActionForPro action:$action")
        // An action id outside the four mapped ones ends the method here, before any check or
        // command is sent.
        val actionName = when (action) {
            11 -> "unlock"
            12 -> "lock"
            31 -> "openTrunk"
            61 -> "search"
            else -> null
        } ?: return

        LogUtils.logd(TAG, "handleCommandActionForPro actionName:$actionName")

        // The VIP check runs in the view model's scope. Vibration and sending happen only when the
        // callback reports true.
        ControlCheckUtil()
            .addControlCheck(ControlWarningForVip(viewModel.vehicleItem.value))
            .check(viewModel.viewModelScope) { hasVip ->
                if (hasVip) {
                    context.startVibrator()
                    // The command's state LiveData is looked up by the same alias string that is
                    // passed to sendWithChecks.
                    val liveData = CommandStateManager.getLiveDataByAlias(actionName)
                    viewModel.sendWithChecks(liveData, actionName, false, true)
                }
            }
    }
}
