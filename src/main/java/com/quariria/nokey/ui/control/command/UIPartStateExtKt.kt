/*
 * Extension helpers on UIPartStateLiveData that read the held part state as booleans, returning
 * false when no value is held. The setters change fields on the held object in place and then
 * assign the value back to itself, so the change goes out through the setter.
 */
package com.quariria.nokey.ui.control.command

import android.view.View

fun UIPartStateLiveData.isOff(): Boolean  {
    return this.value?.isOffState()?:false
}

fun UIPartStateLiveData.isOn(): Boolean  {
    return this.value?.isOnState()?:false
}

fun UIPartStateLiveData.isEnabled(): Boolean  {
    return this.value?.isEnable()?:false
}

fun UIPartStateLiveData.isVisible(): Boolean  {
    // Any value other than View.VISIBLE counts as not visible, including View.INVISIBLE and a
    // missing value.
    return this.value?.visible == View.VISIBLE
}

fun UIPartStateLiveData.setVisible(isVisible:Boolean)  {
    this.value?.apply {
        this.visible = if(isVisible) View.VISIBLE else View.GONE
    }
    this.value = this.value
}

fun UIPartStateLiveData.markTrunk()  {
    this.value?.apply {
        this.partName = "trunk"
    }
    this.value = this.value
}

fun UIPartStateLiveData.markTrunkOpen()  {
    this.value?.apply {
        this.partName = "trunk_open"
    }
    this.value = this.value
}

fun UIPartStateLiveData.isExecuting(): Boolean = isBusy()
