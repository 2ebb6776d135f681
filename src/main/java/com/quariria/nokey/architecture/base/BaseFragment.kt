/*
 * Base fragment that builds its view and ViewModel from the subclass's two type arguments and
 * turns the ViewModel's defUI streams into UI. onCreateView picks data-binding or plain inflation
 * from the second argument. onViewCreated resolves the first argument through ViewModelProvider,
 * adds it to the lifecycle, subscribes to the loading, toast, message and result streams against
 * viewLifecycleOwner, and then calls initView and initData. Loading requests are
 * reference-counted, so overlapping show and hide messages share a single dialog. onDestroyView
 * dismisses that dialog and drops the binding, and onResume splits into onFirstResume and
 * onMoreResume.
 */
package com.quariria.nokey.architecture.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.quariria.android.utils.observeSafe
import com.quariria.nokey.R
import com.quariria.nokey.architecture.event.Message

import java.lang.reflect.ParameterizedType
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

abstract class BaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : Fragment() {

    lateinit var viewModel: VM
    var mBinding: DB? = null
    open var mContext: XActivity? = null
    /**
     * Flipped to false by the first onResume, so onFirstResume runs once per instance and every
     * later resume goes to onMoreResume.
     */
    private var firstResume = AtomicBoolean(true)
    /**
     * Counts show requests not yet matched by a hide request; the dialog is displayed on the step
     * from 0 to 1 and dismissed when the count returns to 0.
     */
    private val dialogCount = AtomicInteger(0)
    /**
     * Set by code -1 messages; while it is false, a show request that brings the count to 1 does
     * not display the dialog, and later requests that raise the count above 1 do not display it
     * either.
     */
    private val dialogShowEnable = AtomicBoolean(true)
    /**
     * Created on the first show request and reused after that.
     */
    private var loadingDialog: Dialog? = null
    open var xTag: String = ""



    private fun createViewModel() {
        val type = javaClass.genericSuperclass
        if (type is ParameterizedType) {
            val tp = type.actualTypeArguments[0]
            // A first type argument that is not a plain Class falls back to the BaseViewModel
            // class.
            val tClass = tp as? Class<VM> ?: BaseViewModel::class.java
            // isShareVM true takes the activity's store, so sibling fragments asking for the same
            // class share one instance.
            viewModel = ViewModelProvider(
                if (isShareVM()) requireActivity().viewModelStore else this.viewModelStore,
                ViewModelFactory()
            ).get(tClass) as VM
        }
    }

    private fun registerDefUIChange() {
        // All four subscriptions use viewLifecycleOwner, the same owner given to the binding in
        // onCreateView.
        viewModel.defUI.loadingDialog.observeSafe(viewLifecycleOwner, Observer {
            updateLoadingDialog(it)
        })

        viewModel.defUI.sendToastEvent.observeSafe(viewLifecycleOwner, Observer {
            showToast(it)
        })

        viewModel.defUI.sendMessageEvent.observeSafe(viewLifecycleOwner, Observer {
            handleEvent(it)
        })

        viewModel.defUI.showResult.observeSafe(viewLifecycleOwner, Observer {
            showResult(it)
        })
    }

    /**
     * Update the LoadingDialog
     */
    @Synchronized
    private fun updateLoadingDialog(message: Message) {
        // @Synchronized locks on this fragment, so count updates and show or dismiss calls from
        // separate callers do not interleave. Code 1 requests the dialog, 0 releases one request,
        // -1 sets dialogShowEnable, and any other code is ignored.
        when (message.code) {
            1 -> {
                if (loadingDialog == null) {
                    loadingDialog = Dialog(requireContext(), R.style.progress_dialog)
                }
                // An empty msg falls back to the default loading string.
                val loadingText = if (message.msg.isEmpty()) {
                    getString(R.string.app_common_dialog_loading)
                } else {
                    message.msg
                }

                dialogCount.getAndIncrement()
                // For example, two show messages raise the count to 1 and then 2; only the first
                // displays the dialog and sets its text, and the second leaves the dialog as it
                // is.
                if (dialogCount.get() == 1 && dialogShowEnable.get()) {
                    loadingDialog?.apply {
                        setContentView(R.layout.custom_progress_dialog_view)
                        window?.setBackgroundDrawableResource(android.R.color.transparent)
                        findViewById<AppCompatTextView>(R.id.loading_text).text = loadingText
                        // An arg1 of 1 lets back press and outside touches cancel the dialog; any
                        // other value keeps it up until a hide message arrives.
                        setCancelable(message.arg1 == 1)
                        setCanceledOnTouchOutside(message.arg1 == 1)
                        show()
                    }
                }
            }
            0 -> {
                // The guard keeps the count from going below zero when hides outnumber shows.
                // Continuing the example, the first hide brings 2 to 1 and leaves the dialog up;
                // the second brings 1 to 0 and dismisses it.
                if (dialogCount.get() > 0) dialogCount.getAndDecrement()
                if (dialogCount.get() == 0) {
                    loadingDialog?.let {
                        if (it.isShowing) it.dismiss()
                    }
                }
            }
            -1 -> {
                // A null or non-Boolean obj re-enables showing.
                dialogShowEnable.set((message.obj as? Boolean) ?: true)
            }

        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // mContext stays null when the host is not an XActivity.
        if(context is XActivity){
            mContext = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // create dataBinding implement
        val type = javaClass.genericSuperclass as ParameterizedType
        val dbClass = type.actualTypeArguments[1]
        if (dbClass != ViewDataBinding::class.java && ViewDataBinding::class.java.isAssignableFrom(
                dbClass as Class<*>
            )
        ) {
            mBinding = DataBindingUtil.inflate(inflater, layoutId(), container, false)
            // Binding updates follow the view lifecycle, which ends at onDestroyView.
            mBinding?.lifecycleOwner = viewLifecycleOwner
            //绑定View
            return mBinding?.root
        }
        return inflater.inflate(layoutId(), container, false)

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismissing here keeps the dialog from staying on screen after the view is gone, and
        // mBinding is cleared so no reference to the destroyed view hierarchy is kept.
        loadingDialog?.let {
            if (it.isShowing()) it.dismiss()
        }
        mBinding = null
    }

    override fun onResume() {
        super.onResume()
        // compareAndSet succeeds only on the first resume; every later call fails and goes to
        // onMoreResume.
        if (firstResume.compareAndSet(true, false)) {
            onFirstResume()
        } else {
            onMoreResume()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //ViewModel
        createViewModel()
        // The ViewModel is created first, because addObserver and registerDefUIChange both read
        // the lateinit viewModel.
        lifecycle.addObserver(viewModel)
        registerDefUIChange()

        //initView
        initView(savedInstanceState)

        //initData
        initData()
    }

    /**
     * Initialization view
     */
    open fun initView(savedInstanceState: Bundle?) {}

    /**
     * When resuming the fragment for the first time
     */
    open fun onFirstResume() {}

    /**
     * When resuming the fragment again
     */
    open fun onMoreResume() {

    }

    /**
     * Initializing data
     */
    open fun initData() {}

    /**
     * Displays common messages of information
     */
    open fun showToast(message: String) {
        if(activity is XActivity){
            (activity as XActivity).showToast(message)
        }
    }

    /**
     * Displays the result of the processing
     */
    open fun showResult(msg: Message) {}

    /**
     * Handling of ViewModel interaction event
     */
    open fun handleEvent(msg: Message) {}

    /**
     * Resource layout binding
     */
    abstract fun layoutId(): Int

    /**
     * Sharing ViewModel
     *  Can be overwritten
     *  @return  false
     */
    open fun isShareVM(): Boolean = false

    companion object{
        const val DEFAULT_ERROR_RESULT = -1
        const val DEFAULT_INFO_RESULT = 0
    }
}
