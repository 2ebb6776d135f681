/*
 * Applies the preferred locale, builds the content view and view model from the subclass's generic
 * type arguments, and routes the view model's UI events to overridable hooks. onCreate runs
 * prepareBaseData, which by default calls createPage to do this setup before initView and
 * initData. Overlapping loading requests share one dialog through a counter.
 */
package com.quariria.nokey.architecture.base


import com.blankj.utilcode.util.BarUtils
import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.quariria.android.utils.isDarkMode
import com.quariria.android.utils.observeSafe
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.architecture.network.ResponseThrowable
import com.quariria.nokey.architecture.utils.applyWindowInsets
import com.quariria.nokey.architecture.utils.makeEdgeToEdge
import com.quariria.nokey.component.LanguageHelper
import java.lang.reflect.ParameterizedType
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

abstract class BaseActivity<VM : BaseViewModel, DB : ViewDataBinding> : XActivity() {

    var viewModel: VM? = null
    var mBinding: DB? = null
    private var loadingDialog: Dialog? = null
    val TAG = javaClass.simpleName

    private val dialogCount = AtomicInteger(0) // 当前加载框的请求数
    private val dialogShowEnable = AtomicBoolean(true) // 是否允许显示加载框

    companion object {
        const val DEFAULT_INFO_RESULT = 0
        const val DEFAULT_ERROR_RESULT = -1
    }

    /**
     * This runs before onCreate, so resource lookups here use LanguageHelper's preferred locale.
     * Locale.setDefault also changes the JVM-wide default.
     */
    override fun attachBaseContext(newBase: Context?) {
        val config = newBase?.resources?.configuration ?: Configuration()
        val locale = LanguageHelper.getPreferLocale()
        config.setLocale(locale)
        Locale.setDefault(locale)
        super.attachBaseContext(newBase?.createConfigurationContext(config))
    }

    private fun createViewModel() {
        val type = javaClass.genericSuperclass
        // The view model is only created when the direct superclass is parameterized, meaning the
        // subclass extends BaseActivity with concrete type arguments. Otherwise viewModel stays
        // null and createPage fails at viewModel!!.
        if (type is ParameterizedType) {
            val modelClass = (type.actualTypeArguments[0] as? Class<*>) ?: BaseViewModel::class.java
            val vm = ViewModelProvider(
                this,
                ViewModelFactory()
            ).get(modelClass as Class<ViewModel>) as VM
            viewModel = vm
        }
    }

    private fun initViewDataBinding() {
        if (mBinding == null) {
            val type = javaClass.genericSuperclass as ParameterizedType
            val cls = type.actualTypeArguments[1]
            // Data binding is used only for a strict subtype of ViewDataBinding. Declaring
            // ViewDataBinding itself gives a plain setContentView and leaves mBinding null, so
            // getContentViewWithoutBackground returns null and no insets are applied.
            if (ViewDataBinding::class.java != cls && ViewDataBinding::class.java.isAssignableFrom(
                    cls as Class<*>
                )
            ) {
                mBinding = DataBindingUtil.setContentView(this, layoutId())
                mBinding?.lifecycleOwner = this
            } else {
                setContentView(layoutId())
            }
        }
        createViewModel()
    }

    private fun registerDefUIChange() {
        viewModel?.defUI?.loadingDialog?.observeSafe(this) {
            updateLoadingDialog(it)
        }

        viewModel?.defUI?.sendToastEvent?.observeSafe(this) {
            showToast(it)
        }

        viewModel?.defUI?.sendMessageEvent?.observeSafe(this) {
            handleEvent(it)
        }

        viewModel?.defUI?.handoutResponseThrowable?.observeSafe(this) {
            updateLoadingDialog(Message())
            handleResponseThrowable(it)
        }

        viewModel?.defUI?.showResult?.observeSafe(this) {
            showResult(it)
        }

        viewModel?.defUI?.showFullScreenToast?.observeSafe(this) {
            showDialogToast(it)
        }
    }

    /**
     * Synchronized on the activity so callers do not interleave the count checks with showing or
     * dismissing. Example: two code-1 messages raise the count to 2 and show the dialog once. The
     * first code-0 message lowers it to 1 and the dialog stays. The second lowers it to 0 and
     * dismisses it.
     */
    @Synchronized
    private fun updateLoadingDialog(message: Message) {
        when (message.code) {
            0 -> {

                // The guard keeps the count from going below zero when more code-0 than code-1
                // messages arrive.
                if (dialogCount.get() > 0) {
                    dialogCount.getAndDecrement()
                }

                if (dialogCount.get() == 0 && loadingDialog != null && loadingDialog!!.isShowing) {
                    loadingDialog?.dismiss()
                }
            }
            1 -> {
                if (loadingDialog == null) {
                    loadingDialog = Dialog(this, com.quariria.nokey.R.style.progress_dialog)
                }
                var msg = message.msg
                if (msg.isEmpty()) {
                    msg = getString(com.quariria.nokey.R.string.app_common_dialog_loading)
                }
                dialogCount.getAndIncrement()
                // Only the request that moves the count from 0 to 1 shows the dialog, so its text
                // and arg1 cancel setting apply. If showing is disabled at that moment, later
                // requests stay hidden until the count returns to 0.
                if (dialogCount.get() == 1 && dialogShowEnable.get()) {
                    loadingDialog?.setContentView(com.quariria.nokey.R.layout.custom_progress_dialog_view)
                    loadingDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
                    loadingDialog?.apply {
                        findViewById<AppCompatTextView>(com.quariria.nokey.R.id.loading_text).text = msg
                        setCancelable(message.arg1 == 1)
                        setCanceledOnTouchOutside(message.arg1 == 1)
                        show()
                    }
                }
            }
            -1 -> {
                // A null or non-Boolean obj re-enables showing.
                dialogShowEnable.set((message.obj as? Boolean) ?: true)
            }
        }
    }

    abstract fun layoutId(): Int
    open fun initView(savedInstanceState: Bundle?) {}
    open fun initData() {}
    open fun handleEvent(msg: Message) {}
    open fun handleResponseThrowable(throwable: ResponseThrowable) {
        // Example: errMsg "Timeout" with code 1002 becomes "Timeout[1002]". That text goes to
        // showResult together with -1, the value of DEFAULT_ERROR_RESULT.
        val errMsg = "${throwable.errMsg}[${throwable.code}]"
        showResult(Message(-1, errMsg))
    }

    open fun showResult(msg: Message) {}

    private fun android15EdgeToEdge() {
        makeEdgeToEdge()
        getContentViewWithoutBackground()?.also {
            it.applyWindowInsets()
        }
    }

    private fun androidThemeDarkMode() {
        if (!ignoreStatusBarDarkMode()) {
            // Light status bar mode, which gives dark icons, is used unless the system is in dark
            // mode.
            BarUtils.setStatusBarLightMode(this, !isDarkMode())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            try {
                // Setting the app class loader before super.onCreate lets restored state that
                // holds this app's own classes be unmarshalled. Any exception here is ignored.
                savedInstanceState.classLoader = classLoader
            } catch (e: Exception) {
            }
        }
        super.onCreate(savedInstanceState)
        prepareBaseData(savedInstanceState)
    }

    override fun onDestroy() {
        xToast?.cancelToast()
        xToastIcon?.cancelToast()
        if (loadingDialog?.isShowing == true) loadingDialog?.dismiss()
        super.onDestroy()
    }

    open fun prepareBaseData(savedInstanceState: Bundle?) {
        createPage(savedInstanceState)
    }

    open fun createPage(savedInstanceState: Bundle?) {
        initViewDataBinding()
        lifecycle.addObserver(viewModel!!)
        // Observers are registered before initView and initData, so view model events raised from
        // those hooks already have observers in place.
        registerDefUIChange()
        initView(savedInstanceState)
        initData()
        // This runs after initView, so an override of getContentViewWithoutBackground can return a
        // view set up there.
        android15EdgeToEdge()
        androidThemeDarkMode()
    }

    open fun ignoreStatusBarDarkMode() = false

    open fun getContentViewWithoutBackground(): View? {
        return mBinding?.root
    }
}
