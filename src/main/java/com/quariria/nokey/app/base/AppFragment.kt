/*
 * Base fragment that sends result messages, notices and dialogs to its host activity. Every helper
 * first checks that the host is an AppActivity and then delegates to the matching method there. If
 * the host is any other activity, the notice helper only logs, the dialog helpers that return
 * nothing do nothing, and the ones that return a dialog give back null. showResult and showToast
 * both end in showTopNotice, so every notice the base class raises becomes a top notice.
 */
package com.quariria.nokey.app.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.databinding.ViewDataBinding
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.id2String
import com.quariria.nokey.R
import com.quariria.nokey.architecture.base.BaseFragment
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.common.NoticeLevel
import com.afollestad.materialdialogs.MaterialDialog

abstract class AppFragment<VM : AppViewModel, DB : ViewDataBinding> : BaseFragment<VM, DB>() {

    override fun showResult(msg: Message) {
        super.showResult(msg)
        // Code -1 shows a warning notice and code 0 shows an info notice. Any other code, such as
        // 1, gets only the base class handling.
        if (msg.code == -1) {
            showFailureNotice(msg.msg)
        } else if (msg.code == 0) {
            showSuccessNotice(msg.msg)
        }
    }

    /**
     * A toast requested by the base class is shown as a warning top notice for the default 2.5
     * seconds.
     */
    override fun showToast(message: String) {
        showFailureNotice(message)
    }

    /**
     * This default of 2.5 replaces showTopNotice's own default of 2.0 for failures.
     */
    fun showFailureNotice(
        msg: String,
        delayTime: Float = 2.5f
    ) {
        showTopNotice(msg, NoticeLevel.WARNING, delayTime)
    }

    fun showSuccessNotice(
        msg: String,
        actionCallback: () -> Unit = {},
        delayTime: Float = 2.5f
    ) {
        // The delay and callback are passed in a different order here, to match the parameter
        // order of showTopNotice.
        showTopNotice(msg, NoticeLevel.INFO, delayTime, actionCallback)
    }

    fun showTopNotice(
        msg: String = id2String(R.string.app_common_msg_execute_success),
        level: NoticeLevel = NoticeLevel.INFO,
        delayTime: Float = 2.0f,
        actionCallback: () -> Unit = {}
    ) {
        // activity is a platform getter, so it cannot be smart-cast and the cast is repeated. If
        // the fragment is detached, activity is null and the check fails.
        if (activity is AppActivity<*, *>) {
            (activity as AppActivity<*, *>).showToastInfo(msg,level,delayTime,actionCallback)
        } else {
            // Nothing is shown to the user in this case. The call is only logged.
            LogUtils.loge("TAG","showTopNotice() Fragment's Activity show extends AppActivity")
        }
    }

    fun showMultiDialog(
        title : String = "",
        msg : String ,
        @StringRes okTextResId: Int = R.string.app_common_dialog_sure,
        okActionCallback: ((MaterialDialog) -> Unit)? = null,
        @StringRes cancelTextResId: Int = R.string.app_common_dialog_cancel,
        cancelActionCallback: ((MaterialDialog) -> Unit)? = null,
        cancelable: Boolean = true
    ) {
        // When the host is not an AppActivity, the call is skipped silently and no dialog appears.
        if (activity is AppActivity<*, *>) {
            (activity as AppActivity<*, *>).showMultiDialog(title,msg,okTextResId,okActionCallback,cancelTextResId,cancelActionCallback,cancelable)
        }
    }

    fun showMultiDialogForSpannable(
        title: String = "",
        content: CharSequence,
        @StringRes okTextResId: Int = R.string.app_common_dialog_sure,
        okActionCallback: ((MaterialDialog) -> Unit)? = null,
        @StringRes cancelTextResId: Int = R.string.app_common_dialog_cancel,
        cancelActionCallback: ((MaterialDialog) -> Unit)? = null,
        cancelable: Boolean = true,
        outsideCancelable: Boolean = true
    ): MaterialDialog? {
        // The dialog is returned so the caller can keep it, for example to dismiss it later. Null
        // means no dialog was shown.
        return if (activity is AppActivity<*, *>) {
            (activity as AppActivity<*, *>).showMultiDialogForSpannable(
                title,
                content,
                okTextResId,
                okActionCallback,
                cancelTextResId,
                cancelActionCallback,
                cancelable,
                outsideCancelable
            )
        } else {
            null
        }
    }

    fun showSingleDialog(
        title: String = "",
        msg: String,
        @StringRes okTextResId: Int = R.string.app_common_dialog_i_know,
        okActionCallback: ((MaterialDialog) -> Unit)? = null,
        cancelable: Boolean = true,
        outsideCancelable: Boolean = false,
        onDismissCallback: Boolean = true
    ) {
        if (activity is AppActivity<*, *>) {
            (activity as AppActivity<*, *>).showSingleDialog(title,msg,okTextResId,okActionCallback,cancelable,outsideCancelable,onDismissCallback)
        }
    }

    fun showCustomDialog(
        @LayoutRes contentLayoutId: Int? = null,
        contentView: View? = null,
        cancelable: Boolean = true,
        outsideCancelable: Boolean = true
    ): MaterialDialog? {
        // Whether contentLayoutId or contentView is used is decided by the activity. This method
        // only forwards both.
        return if (activity is AppActivity<*, *>) {
            (activity as AppActivity<*, *>).showCustomDialog(contentLayoutId,contentView,cancelable,outsideCancelable)
        } else {
            null
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
    }

}
