/*
 * Supplies static data-binding adapters that layouts reach through XML attributes: two load a URL
 * into an ImageView with Glide, using the view's context, and one sets a drawable resource id
 * directly.
 */
package com.quariria.nokey.architecture.binding

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

object ImageAdapter {

    @JvmStatic
    @BindingAdapter("imageUrl")
    fun loadImageUrl(imageView: ImageView, url: String) {
        Glide.with(imageView.context)
            .load(url)
            .into(imageView)
    }

    @JvmStatic
    @BindingAdapter("android:src")
    fun setImageResource(imageView: ImageView, resId: Int) {
        imageView.setImageResource(resId)
    }

    /**
     * With requireAll = false the adapter also runs when only one attribute is set, and an unset
     * placeholder arrives as 0.
     */
    @JvmStatic
    @BindingAdapter(value = arrayOf("url", "placeholder"), requireAll = false)
    fun setImageUrl(
        imageView: ImageView,
        url: String,
        placeholder: Int
    ) {
        Glide.with(imageView.context)
            .load(url)
            .apply(RequestOptions().placeholder(placeholder))
            .into(imageView)
    }
}
