/*
 * Returns a separate CustomSingleLiveData of String each time this factory object is invoked.
 */
package com.quariria.nokey.architecture.base

import com.quariria.nokey.architecture.utils.CustomSingleLiveData

/**
 *   UIChange.showFullScreenToast 的初始值
 */
object UIChangeShowFullScreenToast : () -> CustomSingleLiveData<String> {
    override fun invoke() = CustomSingleLiveData<String>()
}
