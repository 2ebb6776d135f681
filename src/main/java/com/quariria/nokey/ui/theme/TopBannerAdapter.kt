/*
 * Supplies the pages of SkinMainActivity's top banner, one page per owned SkinItem. It starts with
 * an empty list until setDatas fills it. Each page shows the skin cover, loaded by Glide, and a
 * tag label that is shown only when the tag is non-empty.
 */
package com.quariria.nokey.ui.theme

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.quariria.android.banner.adapter.BannerAdapter
import com.quariria.android.utils.gone
import com.quariria.android.utils.visible
import com.quariria.nokey.R
import com.quariria.nokey.network.entity.SkinItem

class TopBannerAdapter :
    BannerAdapter<SkinItem, TopBannerAdapter.ImageHolder>(emptyList()) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.nokey_item_skin_top_banner, parent, false)
        return ImageHolder(view)
    }

    override fun onBindView(
        holder: ImageHolder, data: SkinItem, position: Int, bannerSize: Int
    ) {
        Glide.with(holder.itemView).load(data.skinCoverImgUrl).into(holder.imageView)

        val tags = data.tag
        // The gone branch is needed because holders are reused; without it, a skin with no tag
        // would keep the tag of an earlier page.
        if (!tags.isNullOrEmpty()) {
            holder.tagView.visible()
            holder.tagView.text = data.tag
        } else {
            holder.tagView.gone()
        }
    }

    /**
     * Looks up both views once when the holder is created, so onBindView does not search the
     * layout on every bind.
     */
    class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.faceImg)
        val tagView: TextView = view.findViewById(R.id.tvTag)
    }

}
