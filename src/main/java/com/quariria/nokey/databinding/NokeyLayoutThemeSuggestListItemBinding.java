/*
 * Declares the binding type for the theme suggestion list item. It exposes public final fields for
 * the card, image, title, tag and state views, plus the sale and market price views and their
 * layout. The constructor only stores the views it is handed, so which view lands in which field
 * depends on the order the subclass passes them. Each factory without a component argument fetches
 * DataBindingUtil's default component and forwards to a deprecated overload. That overload calls
 * ViewDataBinding's inflateInternal or bind with the nokey_layout_theme_suggest_list_item layout
 * id.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class NokeyLayoutThemeSuggestListItemBinding extends ViewDataBinding {

    /**
     * Takes views in alphabetical field order, not layout order. A subclass passing them out of
     * order would silently swap views such as tvSalePrice and tvMarketPrice, since both have the
     * same type.
     */
    public NokeyLayoutThemeSuggestListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cardView
        , android.widget.ImageView faceImg
        , android.widget.LinearLayout priceLayout
        , com.quariria.nokey.widget.QuaririaTextView title
        , com.quariria.nokey.widget.QuaririaTextView tvMarketPrice
        , com.quariria.nokey.widget.QuaririaTextView tvMarketPriceSymbol
        , com.quariria.nokey.widget.QuaririaTextView tvSalePrice
        , com.quariria.nokey.widget.QuaririaTextView tvSalePriceSymbol
        , com.quariria.nokey.widget.QuaririaTextView tvState
        , com.quariria.nokey.widget.QuaririaTextView tvTag
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.faceImg = faceImg;
        this.priceLayout = priceLayout;
        this.title = title;
        this.tvMarketPrice = tvMarketPrice;
        this.tvMarketPriceSymbol = tvMarketPriceSymbol;
        this.tvSalePrice = tvSalePrice;
        this.tvSalePriceSymbol = tvSalePriceSymbol;
        this.tvState = tvState;
        this.tvTag = tvTag;
    }

    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final android.widget.ImageView faceImg;
    @NonNull
    public final android.widget.LinearLayout priceLayout;
    @NonNull
    public final com.quariria.nokey.widget.QuaririaTextView title;
    @NonNull
    public final com.quariria.nokey.widget.QuaririaTextView tvMarketPrice;
    @NonNull
    public final com.quariria.nokey.widget.QuaririaTextView tvMarketPriceSymbol;
    @NonNull
    public final com.quariria.nokey.widget.QuaririaTextView tvSalePrice;
    @NonNull
    public final com.quariria.nokey.widget.QuaririaTextView tvSalePriceSymbol;
    @NonNull
    public final com.quariria.nokey.widget.QuaririaTextView tvState;
    @NonNull
    public final com.quariria.nokey.widget.QuaririaTextView tvTag;

    /**
     * With attachToRoot true the inflated view is added to root; with false, root only supplies
     * layout parameters, following LayoutInflater's rules.
     */
    @NonNull
    public static NokeyLayoutThemeSuggestListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static NokeyLayoutThemeSuggestListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.<NokeyLayoutThemeSuggestListItemBinding>inflateInternal(inflater, com.quariria.nokey.R.layout.nokey_layout_theme_suggest_list_item, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the view gets no layout parameters from a container until the
     * caller adds it to one.
     */
    @NonNull
    public static NokeyLayoutThemeSuggestListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static NokeyLayoutThemeSuggestListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.<NokeyLayoutThemeSuggestListItemBinding>inflateInternal(inflater, com.quariria.nokey.R.layout.nokey_layout_theme_suggest_list_item, null, false, component);
    }
    /**
     * Wraps a view that was already inflated from the suggestion layout, looking it up by that
     * layout id with the default component.
     */
    public static NokeyLayoutThemeSuggestListItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NokeyLayoutThemeSuggestListItemBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        return (NokeyLayoutThemeSuggestListItemBinding)bind(component, view, com.quariria.nokey.R.layout.nokey_layout_theme_suggest_list_item);
    }
}
