/*
 * Route event action that closes the current page by finishing the Activity behind the context;
 * the data map is ignored.
 */
package com.quariria.nokey.component.route

import android.app.Activity
import android.content.Context
import com.quariria.android.log.LogUtils

internal class CloseWebPageEventAction : IEventAction<Boolean> {
    override fun handle(
        context: Context?,
        data: Map<String, String>,
        callback: (Boolean) -> Unit
    ) {
        try {
            if (context is Activity) {
                context.finish()
            }
        } catch (e: Throwable) {
            LogUtils.logw("TAG", "runCatchingAndLog", e)
        }

        // Reports true in every case, including a null or non-Activity context or a failed finish.
        callback(true)
    }
}
