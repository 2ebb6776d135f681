/*
 * Turns title-bar clicks into observable events: each click handler posts its view or title into
 * one of three SingleLiveEvent streams held by a shared TittleBarEvent.
 */
package com.quariria.nokey.architecture.base

import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import com.blankj.utilcode.util.Utils
import com.quariria.nokey.architecture.event.SingleLiveEvent

/**
 * The application comes from Utils.getApp(), so subclasses need no constructor arguments.
 */
open class BaseTittleBarViewModel : AndroidViewModel(Utils.getApp()), LifecycleObserver {

    /**
     * Built on first access, whether by an observer or by the first click.
     */
    val tittleBarEvent: TittleBarEvent by lazy {
        TittleBarEvent()
    }

    /**
     * A null view is posted as is.
     */
    fun onBackClick(view: View?) {
        tittleBarEvent.onBackClickEvent.postValue(view)
    }

    fun onTitleClick(title: String?) {
        tittleBarEvent.onTitleClickEvent.postValue(title)
    }

    fun onNextClick(view: View?) {
        tittleBarEvent.onNextClickEvent.postValue(view)
    }

    inner class TittleBarEvent {
        private val onBackClickEventDelegate: SingleLiveEvent<View> by lazy {
            SingleLiveEvent<View>()
        }
        /**
         * Each read returns the same lazily built instance, so posts and observers share one
         * stream.
         */
        val onBackClickEvent: SingleLiveEvent<View> get() = onBackClickEventDelegate

        private val onTitleClickEventDelegate: SingleLiveEvent<String> by lazy {
            SingleLiveEvent<String>()
        }
        val onTitleClickEvent: SingleLiveEvent<String> get() = onTitleClickEventDelegate

        private val onNextClickEventDelegate: SingleLiveEvent<View> by lazy {
            SingleLiveEvent<View>()
        }
        val onNextClickEvent: SingleLiveEvent<View> get() = onNextClickEventDelegate
    }

}
