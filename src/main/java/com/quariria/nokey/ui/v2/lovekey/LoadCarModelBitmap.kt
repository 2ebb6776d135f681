/*
 * Loads the vehicle model picture as a 200 by 150 dp bitmap on the IO dispatcher. It prefers the
 * item's picture, then the vehicle detail's picture, and otherwise decodes the bundled big model
 * drawable.
 */
package com.quariria.nokey.ui.v2.lovekey

import android.graphics.BitmapFactory
import com.bumptech.glide.Glide
import com.quariria.environment.EnvironmentService
import com.quariria.nokey.R
import com.quariria.nokey.network.entity.LoveKeyItem
import com.quariria.nokey.widget.refresh.smart.refresh.layout.util.SmartUtil
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

suspend fun LoadCarModelBitmap(item: LoveKeyItem?, model: LoveKeyViewModel) = withContext(IO) {
    // The item's carModePicUrl wins whenever it is non-null; the vehicle detail is read only when
    // the item or its URL is null.
    runCatching {
        // 分享图
        val modelUrl = item?.carModePicUrl
            ?: model.vehicleDetail.value?.vehicleModelPicture
        modelUrl?.let {
            // The placeholder and error drawables do not reach this caller: a failed load still
            // throws from get(), and runCatching turns that into the decodeResource fallback.
            Glide.with(EnvironmentService.appContext).asBitmap().load(
                modelUrl
            ).placeholder(R.drawable.home_model_big).error(R.drawable.home_model_big).submit(
                SmartUtil.dp2px(200F),
                SmartUtil.dp2px(150F),
            ).get(5L, TimeUnit.SECONDS)
        }
    }.getOrNull()
        ?: BitmapFactory.decodeResource(
            EnvironmentService.appContext.resources, R.drawable.home_model_big
        )
}
