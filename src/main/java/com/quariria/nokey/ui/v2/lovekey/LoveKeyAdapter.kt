/*
 * Binds love-key list rows, choosing one of four registered layouts by each LoveKeyItemEntity's
 * itemType. convert first gives VW SDK builds a gray background on types 1 to 3, then fills the
 * row. Type 1 shows the current user's avatar and name. Type 2 shows a shared key with its
 * recipient and receive state. Type 4 shows a card with car model, recipient, permission and
 * purchase time. Type 3 has a layout but no filling branch. Because rows are recycled, each
 * toggled view is set explicitly in both outcomes.
 */
package com.quariria.nokey.ui.v2.lovekey

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.chad.library.adapter.base3014.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base3014.viewholder.BaseViewHolder
import com.quariria.android.utils.id2String
import com.quariria.android.utils.visible
import com.quariria.environment.EnvironmentService
import com.quariria.environment.isVwSdk
import com.quariria.nokey.R
import com.quariria.nokey.architecture.utils.getTimeString
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import com.blankj.utilcode.util.SizeUtils

class LoveKeyAdapter : BaseMultiItemQuickAdapter<LoveKeyItemEntity, BaseViewHolder>() {
    //<editor-fold defaultstate = "collapsed" desc = "Load">

    companion object {

    }

    /**
     * convert matches on these same numbers to decide how a row is filled.
     */
    init {
        addItemType(1, R.layout.item_love_key_mine)
        addItemType(2, R.layout.item_love_key_other)
        addItemType(3, R.layout.item_love_key_buy)
        addItemType(4, R.layout.item_love_key_buy_new)
    }
    //</editor-fold>

    //<editor-fold defaultstate = "collapsed" desc = "Init view">

    override fun convert(holder: BaseViewHolder, item: LoveKeyItemEntity) {
        // Only set, never cleared; RecyclerView pools holders by view type, so a type-4 holder
        // never carries this background.
        if (EnvironmentService.isVwSdk() && arrayOf(1, 2, 3).contains(item.itemType)) {
            holder.itemView.setBackgroundResource(R.drawable.bg_item_gray_8_vw)
        }
        when (item.itemType) {
            1 -> {
                val headIcon = item.userInfo?.userFaceUrl
                val name = item.userInfo?.userNickName

                val imgHead = holder.getView<ImageView>(R.id.imgHead)
                holder.setText(R.id.tvName, name)
                Glide.with(context)
                    .load(headIcon)
                    .circleCrop()
                    .error(R.drawable.user_avatar_icon)
                    .placeholder(R.drawable.user_avatar_icon)
                    .into(imgHead)
                // The sync prompt shows when either the nickname or the avatar URL is null or
                // empty, and hides only when both are present.
                if (name.isNullOrEmpty() || headIcon.isNullOrEmpty()) {
                    holder.setGone(R.id.llSyncWeChat, false)
                } else {
                    holder.setGone(R.id.llSyncWeChat, true)
                }
            }
            2 -> {
                val imgHead = holder.getView<ImageView>(R.id.imgHead)

                val headUrl = item.item?.recUserHeadPic
                val name = item.item?.recUserNickName

                // keyStatus 3 is the not-yet-received case; a null item makes the comparison
                // false, so the row is treated as received.
                val receiveLater = item.item?.keyStatus == 3
                if (receiveLater) {
                    val cardPicUrl = item.item?.cardPicUrl

                    // While the key is unreceived, the name slot shows one of two fixed prompts:
                    // the first when there is no card picture, the second when there is one.
                    if (cardPicUrl.isNullOrEmpty()) {
                        holder.setText(R.id.tvName, "快去送出吧~")
                    } else {
                        holder.setText(R.id.tvName, "等待用户领取")
                    }

                } else {
                    holder.setText(R.id.tvName, name)
                }
                Glide.with(context)
                    .load(headUrl)
                    .centerCrop()
                    .circleCrop()
                    .error(R.drawable.user_avatar_icon)
                    .placeholder(R.drawable.user_avatar_icon)
                    .into(imgHead)

                val tvState = holder.getView<TextView>(R.id.tvState)

                tvState.text = if (receiveLater)
                    id2String(R.string.app_familyKey_status_to_be_received)
                else
                    id2String(R.string.app_familyKey_status_received)

                holder.setText(R.id.tvKeyName, item.item?.localName)

                val cardPicUrl = item.item?.cardPicUrl
                // Without a card picture, the build-card action replaces the state label; with
                // one, the label shows and the action hides.
                if (cardPicUrl.isNullOrEmpty()) {
                    holder.setGone(R.id.tvBuildCard, false)
                    holder.setGone(R.id.tvState, true)
                } else {
                    holder.setGone(R.id.tvBuildCard, true)
                    holder.setGone(R.id.tvState, false)
                }
            }
            4 -> {
                val imgCard = holder.getView<ImageView>(R.id.imgCard)
                val cardPicUrl = item.item?.cardPicUrl
                // Falls back to the default card picture when the personal one is null or empty; a
                // load failure shows the default love-key image.
                val headPicUrl: String? = if (cardPicUrl.isNullOrEmpty()) {
                    item.item?.defaultCardPicUrl
                } else {
                    item.item?.cardPicUrl
                }

                // The 8 dp corner radius is converted to pixels and applied after the center crop,
                // so the rounding follows the cropped bounds.
                Glide.with(context).load(headPicUrl)
                    .error(R.drawable.img_love_key_default)
                    .placeholder(R.drawable.img_love_key_default)
                    .transform(CenterCrop(), RoundedCornersTransformation(SizeUtils.dp2px(8f), 0))
                    .into(imgCard)

                //车型视图展示
                val imgCarModel = holder.getView<ImageView>(R.id.imgCarModel)
                Glide.with(context).load(item.item?.carModePicUrl)
                    .placeholder(R.drawable.home_model_big)
                    .error(R.drawable.home_model_big)
                    .centerCrop()
                    .into(imgCarModel)

                val receiveLater = item.item?.keyStatus == 3

                // An unreceived card hides the recipient face, name and menu and shows the send
                // button. Its status reads to-be-sent without a card picture and to-be-received
                // with one.
                if (receiveLater) {
                    if (cardPicUrl.isNullOrEmpty()) {
                        holder.setText(R.id.tvStatus, id2String(R.string.app_familyKey_status_to_be_send))
                    } else {
                        holder.setText(R.id.tvStatus, id2String(R.string.app_familyKey_status_to_be_received))
                    }
                    holder.setGone(R.id.imgFace, true)
                    holder.setGone(R.id.tvRecName, true)
                    holder.setGone(R.id.tvSend, false)
                    holder.setGone(R.id.imgMenu, true)
                } else {
                    // A received card reverses those toggles and loads the recipient avatar; the
                    // name line hides when the nickname is null or empty.
                    holder.setText(R.id.tvStatus, id2String(R.string.app_familyKey_status_received))
                    holder.setGone(R.id.tvSend, true)
                    holder.setGone(R.id.imgMenu, false)

                    val imgFace = holder.getView<ImageView>(R.id.imgFace)
                    val recUserHeadPic = item.item?.recUserHeadPic
                    imgFace.visible()
                    Glide.with(context).load(item.item?.recUserHeadPic)
                        .centerCrop()
                        .circleCrop()
                        .error(R.drawable.ic_user_avatar_26)
                        .placeholder(R.drawable.ic_user_avatar_26)
                        .into(imgFace)

                    val recName = item.item?.recUserNickName
                    if (recName.isNullOrEmpty()) {
                        holder.setGone(R.id.tvRecName, true)
                    } else {
                        holder.setGone(R.id.tvRecName, false)
                        holder.setText(R.id.tvRecName, recName)
                    }
                }


                // isLite is nullable, and both true and null hide the permission line, so only an
                // explicit false shows it.
                if (item.isLite != false) {
                    holder.setGone(R.id.tvPermission, true)
                } else {
                    // Any sharePosition other than 1, including null, shows the read-only label.
                    val position = item.item?.sharePosition
                    if (position == 1) //全功能 1
                        holder.setText(R.id.tvPermission, id2String(R.string.app_familyKey_permission_all))
                    else //只读
                        holder.setText(R.id.tvPermission, id2String(R.string.app_familyKey_permission_only))
                    holder.setGone(R.id.tvPermission, false)
                }

                //领取时间 领取前不显示
                if (item.isLite == false && item.item?.keyStatus == 3) {
                    holder.setGone(R.id.tvReceiveTime, true)
                } else {
                    holder.setGone(R.id.tvReceiveTime, false)
                    // Also shown for lite items at status 3, e.g. isLite null with keyStatus 3.
                    // The text is the purchase-time label followed by createTime formatted as
                    // yyyy/MM/dd, or the label alone when createTime is null.
                    val time = "${id2String(R.string.app_familyKey_buy_time)}${
                        item.item?.createTime?.let { getTimeString(it, "yyyy/MM/dd") }
                            .orEmpty()
                    }"
                    holder.setText(R.id.tvReceiveTime, time)
                }
            }
        }
    }
    //</editor-fold>
}
