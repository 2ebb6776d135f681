/*
 * Applies header settings to the hosting web page. When the context is a QuaririaWebViewActivity,
 * it shows or hides the title and status bars and updates the title on the main thread.
 */
package com.quariria.nokey.component.route

import android.content.Context
import com.quariria.android.utils.AppExecutors
import com.quariria.nokey.ui.common.QuaririaWebViewActivity

class SetNativeHeaderEventAction : IEventAction<Boolean> {
    override fun handle(
        context: Context?,
        data: Map<String, String>,
        callback: (Boolean) -> Unit
    ) {
        // 0 - 导航栏显示
        // 1 - 导航栏隐藏
        val hide = data["hideNavBar"]?.let { runCatching { it.toInt() }.getOrNull() } ?: 0
        val title = data["title"]
        if(context is QuaririaWebViewActivity){
            AppExecutors.mainExecutor().execute {
                context.setTitleBarVisible(hide == 0)
                context.changeStatusBarVisible(hide == 0)
                context.updateTitle(title)
            }
        }
        // true is sent before the posted UI update runs, and also when the context is not the web
        // activity.
        callback.invoke(true)
    }
}
