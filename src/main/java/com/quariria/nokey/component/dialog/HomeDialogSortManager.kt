/*
 * Coordinates home-page dialog steps through one shared sortLiveData. Each step call first marks
 * every queued item for that step, then adjusts the item currently held as the value. missStep and
 * finishStepDelayed post their follow-up to the main handler, so the state they leave is visible
 * only after about 1 s (or 1 ms when finish is not delayed). The value is reset when the
 * registered main page is destroyed.
 */
package com.quariria.nokey.component.dialog

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.quariria.android.utils.observeSafe
import com.quariria.nokeeu.key.tools.MainHandler

/**
 * 首页弹窗排序管理
 */
object HomeDialogSortManager {

    val sortLiveData = HomeDialogMediatorLiveData()

    /**
     * state mismatch to subscribe
     */
    fun missStep(step: DialogType) {
        // Matching items are collected first and updated in a second pass, so dialogItems is never
        // modified while it is being iterated.
        val listUpdate = mutableListOf<DialogSortItem>()
        sortLiveData.dialogItems.forEach {
            if (it.step == step) {
                listUpdate.add(it)
            }
        }
        listUpdate.forEach {
            it.process = ProcessState.PROCESS
        }
        // The current item is captured now, and the repost below sends it again only if it is
        // still the current value after the delay.
        val lastItem = sortLiveData.value
        // The current item may also be in dialogItems. Setting MISS_CONDITION after the loop
        // overrides the PROCESS set just above.
        if (lastItem != null && lastItem.step == step) {
            lastItem.process = ProcessState.MISS_CONDITION
        }
        // 1s后重新下发当前项
        MainHandler.getInstance().postDelayed({
            // The identity check skips the repost if another item replaced this one during the
            // second. If the value was null and is still null, dispatchItem(null) is called.
            if (sortLiveData.value === lastItem) {
                sortLiveData.dispatchItem(lastItem)
            }
        }, 1000)
    }

    /**
     * if lastItem's step is equal, still processing
     */
    fun processStep(step: DialogType) {
        val listUpdate = mutableListOf<DialogSortItem>()
        sortLiveData.dialogItems.forEach {
            if (it.step == step) {
                listUpdate.add(it)
            }
        }
        listUpdate.forEach {
            it.process = ProcessState.PROCESS
        }
        val lastItem = sortLiveData.value
        // Unlike missStep, the current item stays PROCESS and nothing is re-dispatched.
        if (lastItem != null && lastItem.step == step) {
            lastItem.process = ProcessState.PROCESS
        }
    }

    /**
     * step delayed finish
     */
    fun finishStepDelayed(step: DialogType, delayed: Boolean = true) {
        // All work runs inside the posted task, so the step is marked FINISH only after the 1000
        // ms (or 1 ms) delay.
        MainHandler.getInstance().postDelayed({
            val listUpdate = mutableListOf<DialogSortItem>()
            sortLiveData.dialogItems.forEach {
                if (it.step == step) {
                    listUpdate.add(it)
                }
            }
            listUpdate.forEach {
                it.process = ProcessState.FINISH
            }
            val liveData = sortLiveData.value
            // The value is cleared only when it belongs to this step. A different current item is
            // left shown, and refresh still runs in both cases.
            if (liveData != null && liveData.step == step) {
                sortLiveData.dispatchItem(null)
            }
            // 刷新liveData
            sortLiveData.refresh()
        }, if (delayed) 1000 else 1)
    }

    /**
     * reset liveData when onDestroy
     */
    fun registerMainPageLifecycle(lifecycleOwner: LifecycleOwner) {
        // Each call adds another observer, and each one resets sortLiveData when its owner is
        // destroyed.
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                sortLiveData.reset()
            }
        })
    }

    /**
     * observe current sort item
     */
    fun observeSortItem(lifecycleOwner: LifecycleOwner, observer: Observer<DialogSortItem?>) {
        sortLiveData.observeSafe(lifecycleOwner, observer)
    }
}
