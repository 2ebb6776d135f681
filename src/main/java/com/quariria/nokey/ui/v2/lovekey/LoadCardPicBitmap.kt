/*
 * Picks a card picture URL from the item or the view model and loads it through Glide as a 200 by
 * 150 dp bitmap on the IO dispatcher. Any failure is logged, and the function then falls back to a
 * bundled share logo drawable.
 */
package com.quariria.nokey.ui.v2.lovekey

import android.graphics.BitmapFactory
import com.bumptech.glide.Glide
import com.quariria.android.log.LogUtils
import com.quariria.environment.EnvironmentService
import com.quariria.nokey.R
import com.quariria.nokey.network.entity.LoveKeyItem
import com.quariria.nokey.widget.refresh.smart.refresh.layout.util.SmartUtil
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

suspend fun LoadCardPicBitmap(item: LoveKeyItem?, model: LoveKeyViewModel) = withContext(IO) {
    runCatching {
        // 分享图

        val cardUrl = if (item?.cardPicUrl.isNullOrEmpty())
            // Order of choice: the item's own card URL, then the model's default, then
            // findSelectedCardPicUrl. Empty strings count as missing for the first two only.
            if (model.getDefaultCardPicUrl().isNullOrEmpty()) model.findSelectedCardPicUrl() ?: null
            else model.getDefaultCardPicUrl()
        else item?.cardPicUrl

        // If every source gives null, nothing is loaded and nothing is logged, but the elvis below
        // still supplies the fallback.
        cardUrl?.let {
            // get() blocks for up to five seconds; a timeout throws and is handled like any other
            // load failure.
            Glide.with(EnvironmentService.appContext).asBitmap().load(cardUrl).submit(
                SmartUtil.dp2px(200F), SmartUtil.dp2px(150F)
            ).get(5L, TimeUnit.SECONDS)
        }
    }.onFailure {
        // Only thrown exceptions reach this log, under a fixed tag, before getOrNull discards
        // them.
        LogUtils.logw("TAG", "runCatchingAndLog", it)
    }.getOrNull()

        ?: BitmapFactory.decodeResource(
            EnvironmentService.appContext.resources,
            R.drawable.share_weixin_person_logo
        )
}
