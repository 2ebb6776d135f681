/*
 * Extension functions set up a MaterialDialog with one of two custom layouts or a view from the
 * caller, fill in its title, message and buttons, and then show it. Each button listener runs the
 * caller's callback with the dialog as receiver and then cancels the dialog, so the callback still
 * sees it open. An empty title hides the title view, and the message is aligned to the start or
 * the center depending on its line count and length. A dialog is tied to a LifecycleOwner either
 * through the library's lifecycleOwner or through bindDialogToLifecycle. DialogUtils exposes two
 * of the helpers as static methods for Java callers.
 */
package com.quariria.nokey.utils

import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleOwner
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.id2Color
import com.quariria.android.utils.id2String
import com.quariria.environment.EnvironmentService
import com.quariria.environment.isVwSdk
import com.quariria.nokey.R
import com.quariria.nokey.widget.DialogLifecycleObserver
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner

/**
 * Runs the optional callback first and then cancels the dialog. A null callback only closes the
 * dialog.
 */
private fun MaterialDialog.handleOptionalNegativeClick(
    onNegativeClick: (MaterialDialog.() -> Unit)?
) {
    onNegativeClick?.invoke(this)
    cancel()
}

private fun MaterialDialog.handleOptionalPositiveClick(
    onPositiveClick: (MaterialDialog.() -> Unit)?
) {
    onPositiveClick?.invoke(this)
    cancel()
}

private fun MaterialDialog.handleSingleButtonClick(
    onClick: (MaterialDialog.() -> Unit)?
) {
    onClick?.invoke(this)
    cancel()
}

/**
 * Takes ready-made strings; showOptionalDialogById resolves resource ids and then delegates here.
 */
fun MaterialDialog.showOptionalDialog(
    title: String,
    message: String,
    positiveText: String,
    onPositiveClick: (MaterialDialog.() -> Unit)?,
    negativeText: String,
    onNegativeClick: (MaterialDialog.() -> Unit)?,
    cancelable: Boolean,
    lifecycleOwner: LifecycleOwner?
) {
    // Attaching the owner through the library lets it close the dialog with the owner's lifecycle.
    // A null owner leaves the dialog unbound.
    lifecycleOwner?.let { owner -> lifecycleOwner(owner) }
    // The calls in this chain must run before getCustomView below, because the layout is only
    // inflated by customView. Passing false to cancelable also disables closing by touching
    // outside.
    customView(R.layout.dialog_optional_layout, null, scrollable = true, noVerticalPadding = true, horizontalPadding = false)
            .cancelable(cancelable).cancelOnTouchOutside(cancelable)
        .cornerRadius(res = R.dimen.quariria_dialog_radius)
    val customView = getCustomView()
    val optionalDialogOk = customView.findViewById<AppCompatTextView>(R.id.optional_dialog_ok)
    val optionalDialogCancel = customView.findViewById<AppCompatTextView>(R.id.optional_dialog_cancel)
    val optionalDialogTitle = customView.findViewById<AppCompatTextView>(R.id.optional_dialog_title)
    val optionalDialogContent = customView.findViewById<AppCompatTextView>(R.id.optional_dialog_content)
    optionalDialogOk.text = positiveText
    optionalDialogOk.setOnClickListener { handleOptionalPositiveClick(onPositiveClick) }
    optionalDialogCancel.text = negativeText
    optionalDialogCancel.setOnClickListener { handleOptionalNegativeClick(onNegativeClick) }
    optionalDialogTitle.text = title
    // An empty title collapses the title view with GONE, so it takes no space.
    optionalDialogTitle.visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
    // Turns each literal backslash-n pair into a real line break. For example, the text a\nb typed
    // as two characters in the middle becomes two lines.
    optionalDialogContent.text =  message.replace("\\n","\n")
    // A single line under 20 characters is centered. A message with two lines, or one of 20
    // characters or more, is aligned to the start.
    try {
        // 多行或文字较长时靠左显示
        if (optionalDialogContent.text.lines().size > 1 || optionalDialogContent.text.length >= 20) {
            optionalDialogContent.gravity = Gravity.START
        } else {
            optionalDialogContent.gravity = Gravity.CENTER
        }
    } catch (e: Throwable) {
        LogUtils.logw("TAG", "runCatchingAndLog", e)
    }
    // Only when isVwSdk is true does the positive button get a different text color; otherwise it
    // keeps the layout's color.
    if (EnvironmentService.isVwSdk()) {
        optionalDialogOk.setTextColor(R.color.AA.id2Color())
    }
    // Shown last, so the dialog appears with all its text, listeners and alignment already in
    // place.
    show()
}

/**
 * @see showOptionalDialog
 */
fun MaterialDialog.showOptionalDialogById(
    title: String,
    message: String,
    @StringRes positiveText: Int = R.string.app_common_dialog_sure,
    onPositiveClick: (MaterialDialog.() -> Unit)? = null,
    @StringRes negativeText: Int = R.string.app_common_dialog_cancel,
    onNegativeClick: (MaterialDialog.() -> Unit)? = null,
    cancelable: Boolean = true,
    lifecycleOwner: LifecycleOwner? = null
) = showOptionalDialog(
    title = title,
    message = message,
    positiveText = positiveText.id2String(),
    onPositiveClick = onPositiveClick,
    negativeText = negativeText.id2String(),
    onNegativeClick = onNegativeClick,
    cancelable = cancelable,
    lifecycleOwner = lifecycleOwner
)

/**
 * 内容可包含可点击链接的选择弹窗
 */
fun MaterialDialog.showLinkOptionalDialog(
    title: String,
    message: CharSequence,
    @StringRes positiveText: Int,
    onPositiveClick: (MaterialDialog.() -> Unit)?,
    @StringRes negativeText: Int,
    onNegativeClick: (MaterialDialog.() -> Unit)?,
    cancelable: Boolean,
    lifecycleOwner: LifecycleOwner?
) {
    // Same setup as showOptionalDialog, except that the button labels are string resource ids and
    // the message is a CharSequence.
    lifecycleOwner?.let { owner -> lifecycleOwner(owner) }
    customView(R.layout.dialog_optional_layout, null, scrollable = true, noVerticalPadding = true, horizontalPadding = false)
            .cancelable(cancelable)
            .cancelOnTouchOutside(cancelable)
        .cornerRadius(res = R.dimen.quariria_dialog_radius)
    val customView = getCustomView()
    val optionalDialogOk = customView.findViewById<AppCompatTextView>(R.id.optional_dialog_ok)
    val optionalDialogCancel = customView.findViewById<AppCompatTextView>(R.id.optional_dialog_cancel)
    val optionalDialogTitle = customView.findViewById<AppCompatTextView>(R.id.optional_dialog_title)
    val optionalDialogContent = customView.findViewById<AppCompatTextView>(R.id.optional_dialog_content)
    // setText with an Int resolves the string resource directly, so no id2String step is needed
    // here.
    optionalDialogOk.setText(positiveText)
    optionalDialogOk.setOnClickListener { handleSpannablePositiveClick(onPositiveClick) }
    optionalDialogCancel.setText(negativeText)
    optionalDialogCancel.setOnClickListener { handleSpannableNegativeClick(onNegativeClick) }
    optionalDialogTitle.text = title
    optionalDialogTitle.visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
    // The CharSequence is assigned as it is, with no backslash-n replacement, so any spans in it,
    // such as clickable links, are kept.
    optionalDialogContent.text =message
    try {
        // 多行或文字较长时靠左显示
        if (optionalDialogContent.text.lines().size > 1 || optionalDialogContent.text.length >= 20) {
            optionalDialogContent.gravity = Gravity.START
        } else {
            optionalDialogContent.gravity = Gravity.CENTER
        }
    } catch (e: Throwable) {
        LogUtils.logw("TAG", "runCatchingAndLog", e)
    }
    optionalDialogContent.isClickable = true
    // Without LinkMovementMethod, ClickableSpans in the message would not react to taps.
    optionalDialogContent.movementMethod = LinkMovementMethod.getInstance()
    show()
}

/**
 * The caller passes either a layout resource or a view it has already built. The dialog is
 * returned so the caller can find child views and close it later.
 */
fun MaterialDialog.showLayoutDialog(
    @LayoutRes layoutId: Int? = null,
    layoutView: View? = null,
    cancelable: Boolean = true,
    lifecycleOwner: LifecycleOwner? = null
): MaterialDialog {
    lifecycleOwner?.let { owner -> lifecycleOwner(owner) }
    // noAutoDismiss stops the library's buttons from closing the dialog by themselves, so the
    // caller's code has to dismiss it.
    customView(layoutId, layoutView, scrollable = true, noVerticalPadding = true, horizontalPadding = false)
            .cancelable(cancelable)
            .cancelOnTouchOutside(cancelable)
            .noAutoDismiss()
        .cornerRadius(res = R.dimen.quariria_dialog_radius)
    show()
    return this
}

fun MaterialDialog.showSingleDialog(
    title: String,
    message: String,
    @StringRes buttonText: Int,
    onClick: (MaterialDialog.() -> Unit)?,
    cancelable: Boolean,
    lifecycleOwner: LifecycleOwner?,
    gravity: Boolean
) {
    // Unlike the optional dialogs, this one is bound through bindDialogToLifecycle, so the
    // observer calls dismiss.
    lifecycleOwner?.let { owner -> this.bindDialogToLifecycle(owner) }
    customView(R.layout.dialog_single_layout, null, scrollable = true, noVerticalPadding = true, horizontalPadding = false)
            .cancelable(cancelable).cancelOnTouchOutside(cancelable)
        .cornerRadius(res = R.dimen.quariria_dialog_radius)
    val customView = getCustomView()
    val optionalDialogButton = customView.findViewById<AppCompatTextView>(R.id.single_dialog_button)
    val optionalDialogTitle = customView.findViewById<AppCompatTextView>(R.id.single_dialog_title)
    val optionalDialogContent = customView.findViewById<AppCompatTextView>(R.id.single_dialog_content)
    optionalDialogButton.setText(buttonText)
    optionalDialogButton.setOnClickListener { handleSingleButtonClick(onClick) }
    optionalDialogTitle.text = title
    optionalDialogTitle.visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
    optionalDialogContent.text = message.replace("\\n","\n")
    try {
        // 多行或文字较长时靠左显示
        if (gravity && (optionalDialogContent.text.lines().size > 1 || optionalDialogContent.text.length >= 20)) {
            optionalDialogContent.gravity = Gravity.START
        } else {
            optionalDialogContent.gravity = Gravity.CENTER
        }
    } catch (e: Throwable) {
        LogUtils.logw("TAG", "runCatchingAndLog", e)
    }
    show()
}

/**
 * Positive handler for the link dialog: it runs the callback and then cancels.
 */
private fun MaterialDialog.handleSpannablePositiveClick(
    onPositiveClick: (MaterialDialog.() -> Unit)?
) {
    onPositiveClick?.invoke(this)
    cancel()
}

/**
 * Negative handler for the link dialog: it runs the callback and then cancels.
 */
private fun MaterialDialog.handleSpannableNegativeClick(
    onNegativeClick: (MaterialDialog.() -> Unit)?
) {
    onNegativeClick?.invoke(this)
    cancel()
}


/**
 * 绑定弹窗到生命周期, 由 [DialogLifecycleObserver] 调用 dismiss
 */
fun MaterialDialog.bindDialogToLifecycle(lifecycleOwner: LifecycleOwner?) {
    // A null owner returns at once, and no observer is added.
    lifecycleOwner ?: return
    // The observer receives only a reference to dismiss, so it can close the dialog without
    // holding any other dialog state.
    lifecycleOwner.lifecycle.addObserver(
        DialogLifecycleObserver(this::dismiss)
    )
}

/**
 * The dialog helpers above for callers that pass the dialog as the first argument.
 */
object DialogUtils {

    @JvmStatic
    fun showLayoutDialog(
        dialog: MaterialDialog,
        @LayoutRes layoutId: Int?,
        layoutView: View?,
        cancelable: Boolean,
        lifecycleOwner: LifecycleOwner?
    ): MaterialDialog = dialog.showLayoutDialog(layoutId, layoutView, cancelable, lifecycleOwner)

    /**
     * Passes the arguments through in order. The resource ids are resolved by
     * showOptionalDialogById.
     */
    @JvmStatic
    fun showOptionalDialogById(
        dialog: MaterialDialog,
        title: String,
        message: String,
        @StringRes positiveText: Int,
        onPositiveClick: (MaterialDialog.() -> Unit)?,
        @StringRes negativeText: Int,
        onNegativeClick: (MaterialDialog.() -> Unit)?,
        cancelable: Boolean,
        lifecycleOwner: LifecycleOwner?
    ) = dialog.showOptionalDialogById(
        title, message, positiveText, onPositiveClick, negativeText, onNegativeClick, cancelable, lifecycleOwner
    )
}
