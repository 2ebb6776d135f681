/*
 * Fetches the brand logo URL from the view model's vehicle detail as a bitmap off the main thread,
 * and uses a bundled default image when there is no URL or the load fails.
 */
package com.quariria.nokey.ui.v2.lovekey

import android.graphics.BitmapFactory
import com.bumptech.glide.Glide
import com.quariria.environment.EnvironmentService
import com.quariria.nokey.R
import com.quariria.nokey.widget.refresh.smart.refresh.layout.util.SmartUtil
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

/**
 * The IO dispatcher is needed because Glide's submit().get() blocks the calling thread.
 */
suspend fun LoadCarBrandLogoBitmap(model: LoveKeyViewModel) = withContext(IO) {
    // A null URL, a load error or a timeout all become null here, so the elvis below supplies the
    // default drawable.
    runCatching {
        val logoUrl = model.vehicleDetail.value?.vehicleBrandIcon
        if (logoUrl != null) {
            // The target is 54 by 54 dp, converted to pixels.
            Glide.with(EnvironmentService.appContext).asBitmap().load(
                logoUrl
            ).submit(
                SmartUtil.dp2px(54F),
                SmartUtil.dp2px(54F),
            ).get(5L, TimeUnit.SECONDS)
        } else null
    }.getOrNull()
        ?: BitmapFactory.decodeResource(
            EnvironmentService.appContext.resources,
            R.drawable.icon_vehicle_brand_default
        )

}
