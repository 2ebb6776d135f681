/*
 * Base bottom sheet that builds its view, ViewModel and event wiring from the two type arguments a
 * subclass passes in. onCreateView reads the second argument to choose between data-binding and
 * plain inflation. onViewCreated then reads the first argument to obtain the ViewModel, adds it as
 * a lifecycle observer, subscribes to its defUI toast, message and result streams, and calls
 * initView. The onVisible and lazyLoadData hooks give subclasses a load that runs once, at the
 * first STARTED check.
 */
package com.quariria.nokey.architecture.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quariria.android.utils.observeSafe
import com.quariria.nokey.architecture.event.Message

import java.lang.reflect.ParameterizedType

abstract class BaseBottomSheetFragment<VM : BaseViewModel, DB : ViewDataBinding> :
    BottomSheetDialogFragment() {

    lateinit var viewModel: VM
    var mBinding: DB? = null
    var mContext: XActivity? = null
    /**
     * Cleared after the first lazyLoadData call, so that load runs at most once per instance even
     * though onVisible is called from onViewCreated and from every onResume.
     */
    private var isFirst = true

    private fun createViewModel() {
        val type = javaClass.genericSuperclass
        if (type is ParameterizedType) {
            val tp = type.actualTypeArguments[0]
            // If the first type argument is not a plain Class, for example a type variable left
            // open by an intermediate generic base, the plain BaseViewModel class is requested
            // instead.
            val tClass = tp as? Class<VM> ?: BaseViewModel::class.java
            // When isShareVM returns true the activity's store is used, so every fragment of that
            // activity asking for the same class gets one shared instance; otherwise the instance
            // belongs to this fragment's store.
            viewModel = ViewModelProvider(
                if (isShareVM()) requireActivity().viewModelStore else this.viewModelStore,
                ViewModelFactory()
            ).get(tClass) as VM
        }
    }

    private fun registerDefUIChange() {
        // Toasts and messages are observed against the view lifecycle, while showResult below is
        // observed against the fragment itself.
        viewModel.defUI.sendToastEvent.observeSafe(viewLifecycleOwner, Observer {
            showToast(it)
        })

        viewModel.defUI.sendMessageEvent.observeSafe(viewLifecycleOwner, Observer {
            handleEvent(it)
        })

        viewModel.defUI.showResult.observeSafe(this, Observer {
            showResult(it)
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // mContext stays null when the host is not an XActivity.
        if (context is XActivity) {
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
        // Only a concrete binding subclass gets data binding; a subclass that declares DB as
        // ViewDataBinding itself falls through to plain inflation, and mBinding stays null.
        if (dbClass != ViewDataBinding::class.java && ViewDataBinding::class.java.isAssignableFrom(
                dbClass as Class<*>
            )
        ) {
            mBinding = DataBindingUtil.inflate(inflater, layoutId(), container, false)
            mBinding?.lifecycleOwner = this
            //绑定View
            return mBinding?.root
        }
        return inflater.inflate(layoutId(), container, false)
    }

    override fun onResume() {
        super.onResume()
        onVisible()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ViewModel must be created before addObserver and registerDefUIChange, because both
        // read the lateinit viewModel.
        createViewModel()
        lifecycle.addObserver(viewModel)
        registerDefUIChange()
        initView(savedInstanceState)
        onVisible()
    }

    open fun onVisible() {
        // Loading fires only while the state is exactly STARTED and isFirst is still true.
        if (lifecycle.currentState == Lifecycle.State.STARTED && isFirst) { //fragment可见（切换回来或者onResume）
            lazyLoadData()
            isFirst = false
        }
    }


    open fun initView(savedInstanceState: Bundle?) {
    }


    open fun lazyLoadData() {}

    open fun showToast(message: String) {
        if(activity is XActivity){
            (activity as XActivity).showToast(message)
        }
    }

    open fun handleEvent(msg: Message) {}

    open fun showResult(msg: Message) {}

    abstract fun layoutId(): Int

    open fun isShareVM(): Boolean = false


}
