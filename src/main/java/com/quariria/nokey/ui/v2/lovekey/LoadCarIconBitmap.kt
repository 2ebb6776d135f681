/*
 * Does the same 54 dp Glide fetch as the brand logo loader, but for a URL the caller passes in,
 * and it has no fallback image.
 */
package com.quariria.nokey.ui.v2.lovekey

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.quariria.environment.EnvironmentService
import com.quariria.nokey.widget.refresh.smart.refresh.layout.util.SmartUtil
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

suspend fun LoadCarIconBitmap(url: String?): Bitmap? = withContext(IO) {
    runCatching {
        // A null URL, a load error or the five-second timeout all yield null, so callers must
        // handle a missing bitmap.
        url?.let {
            Glide.with(EnvironmentService.appContext)
                .asBitmap()
                .load(url)
                .submit(
                    SmartUtil.dp2px(54F),
                    SmartUtil.dp2px(54F),
                )
                .get(5L, TimeUnit.SECONDS)
        }
    }.getOrNull()
}
