/*
 * Saves an image to the device album for a route caller, using a background executor. imageUrl
 * takes precedence and is loaded through Glide with a 5-second limit; otherwise imgBase64 is
 * decoded locally. The bitmap is written as PNG. The callback runs on the executor thread and gets
 * true only if the saved file exists afterwards. No source, a failed load or a failed decode all
 * give false.
 */
package com.quariria.nokey.component.route


import com.blankj.utilcode.util.ImageUtils
import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.AppExecutors
import com.quariria.environment.EnvironmentService
import com.quariria.nokey.utils.MediaImageUtils
import java.util.concurrent.TimeUnit

class SaveImageToAlbumEventAction : IEventAction<Boolean> {

    override fun handle(
        context: Context?,
        data: Map<String, String>,
        callback: (Boolean) -> Unit
    ) {
        val imageUrl = if (data.containsKey("imageUrl")) data.getValue("imageUrl") else ""

        val imgBase64 = if (data.containsKey("imgBase64")) data.getValue("imgBase64") else ""

        AppExecutors.multiExecutor().execute {
            val bitmap = when {
                imageUrl.isNotEmpty() -> {
                    //网络
                    runCatching {
                        // The application context keeps the load independent of any page
                        // lifecycle. get blocks this worker thread, and a timeout or load error is
                        // logged and becomes null.
                        Glide.with(EnvironmentService.getAppContext())
                            .asBitmap()
                            .load(imageUrl)
                            .submit().get(5, TimeUnit.SECONDS)
                    }.onFailure {
                        LogUtils.logw("TAG", "runCatchingAndLog", it)
                    }.getOrNull()
                }
                imgBase64.isNotEmpty() -> {
                    //本地
                    MediaImageUtils.decodeBase64Image(imgBase64)
                }
                else -> {
                    null
                }
            }
            if (bitmap != null) {
                // For PNG the quality value 85 has no effect, since the format is lossless. The
                // final true asks ImageUtils to recycle the bitmap after saving, so it must not be
                // used afterwards.
                val file = ImageUtils.save2Album(
                    bitmap,
                    Bitmap.CompressFormat.PNG,
                    85,
                    true
                )
                callback.invoke(file != null && file.exists())
            } else {
                callback.invoke(false)
            }
        }
    }
}
