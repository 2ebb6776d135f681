/*
 * Base dialog that derives its inflation and its ViewModel from the subclass's two type arguments.
 * onCreateView inspects the second argument to decide between data binding and plain inflation.
 * onViewCreated resolves the first argument through ViewModelProvider, adds the result to the
 * fragment lifecycle, and forwards its defUI toast, message and result streams to overridable
 * hooks. It then calls initView and onVisible. All three defUI subscriptions use the fragment
 * itself as owner, and the isFirst flag limits lazyLoadData to one call per instance.
 */
package com.quariria.nokey.architecture.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.quariria.android.utils.observeSafe
import com.quariria.nokey.architecture.event.Message

import java.lang.reflect.ParameterizedType

abstract class BaseDialogFragment<VM : BaseViewModel, DB : ViewDataBinding> : DialogFragment() {

    lateinit var viewModel: VM
    var mBinding: DB? = null
    var mContext: XActivity? = null
    /**
     * Starts true and is cleared by onVisible once lazyLoadData has run.
     */
    private var isFirst = true

    private fun createViewModel() {
        val type = javaClass.genericSuperclass
        if (type is ParameterizedType) {
            val tp = type.actualTypeArguments[0]
            // A first type argument that is not a plain Class makes the provider fall back to the
            // BaseViewModel class.
            val tClass = tp as? Class<VM> ?: BaseViewModel::class.java
            // With isShareVM true, fragments of the same activity that request the same class
            // receive one shared instance from the activity's store; otherwise the instance is
            // kept in this fragment's own store.
            viewModel = ViewModelProvider(
                if (isShareVM()) requireActivity().viewModelStore else this.viewModelStore,
                ViewModelFactory()
            ).get(tClass) as VM
        }
    }

    private fun registerDefUIChange() {
        // The owner here is the fragment, not viewLifecycleOwner.
        viewModel.defUI.sendToastEvent.observeSafe(this, Observer {
            showToast(it)
        })

        viewModel.defUI.sendMessageEvent.observeSafe(this, Observer {
            handleEvent(it)
        })

        viewModel.defUI.showResult.observeSafe(this, Observer {
            showResult(it)
        })

    }

    /**
     * Attach context
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // mContext stays null when the host is not an XActivity.
        if (context is XActivity) {
            mContext = context
        }
    }

    /**
     * Inflate view
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // create dataBinding implement
        val type = javaClass.genericSuperclass as ParameterizedType
        val dbClass = type.actualTypeArguments[1]
        // A DB declared as ViewDataBinding itself fails the first check, so plain inflation is
        // used and mBinding stays null.
        if (dbClass != ViewDataBinding::class.java && ViewDataBinding::class.java.isAssignableFrom(
                dbClass as Class<*>
            )
        ) {
            mBinding = DataBindingUtil.inflate(inflater, layoutId(), container, false)
            // The binding's lifecycle owner is the fragment itself.
            mBinding?.lifecycleOwner = this
            //绑定View
            return mBinding?.root
        }
        return inflater.inflate(layoutId(), container, false)
    }

    //Visible
    override fun onResume() {
        super.onResume()
        // onVisible runs on every resume, but its isFirst check lets lazyLoadData run only the
        // first time the state matches.
        onVisible()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //ViewModel
        createViewModel()
        // The ViewModel is created before addObserver and registerDefUIChange because both
        // dereference the lateinit viewModel.
        lifecycle.addObserver(viewModel)
        registerDefUIChange()

        //initView
        initView(savedInstanceState)

        //initData
        onVisible()

    }

    /**
     * Lazy loading data
     */
    open fun onVisible() {
        // For example, if the state is STARTED during the first onResume, lazyLoadData runs and
        // isFirst becomes false, so every later onResume skips it.
        if (lifecycle.currentState == Lifecycle.State.STARTED && isFirst) { //fragment可见（切换回来或者onResume）
            lazyLoadData()
            isFirst = false
        }
    }

    /**
     * Initialize the View
     * @param savedInstanceState Save the instance
     */
    open fun initView(savedInstanceState: Bundle?) {}

    /**
     * Layout resource id
     */
    abstract fun layoutId(): Int

    /**
     * Sharing ViewModel
     *  Can be overwritten
     *  @return  false
     */
    open fun isShareVM(): Boolean = false

    /**
     * Get data simply in lazy mode
     */
    open fun lazyLoadData() {}

    /**
     * Show toast
     */
    open fun showToast(message: String) {
        // When the host activity is not an XActivity, the message is dropped.
        if(activity is XActivity){
            (activity as XActivity).showToast(message)
        }
    }

    /**
     * Handling of ViewModel interaction events
     * @param msg message go in
     */
    open fun handleEvent(msg: Message) {}

    /**
     * Processing the result
     * @param msg message goes in
     */
    open fun showResult(msg: Message) {}
}
