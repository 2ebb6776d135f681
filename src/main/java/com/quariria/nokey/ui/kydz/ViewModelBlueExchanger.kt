/*
 * Bridges BlueExchanger onto an inner BaseNokeyKydzBluetoothImpl and checks that the given scope
 * is active in both directions. sendData uses the BleCommand0050 path and
 * sendSpecialControlCommand the BleCommand0051 path. Replies arrive later from the executor task
 * and reach the listener or onError only while the scope is still active. A reply to a send made
 * before cancellation is therefore dropped if it comes back after.
 */
package com.quariria.nokey.ui.kydz

import com.example.kydzremotegenerator.callback.BlueDataExchangerListener
import com.example.kydzremotegenerator.entity.BlueExchanger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/*
***********************************************
description: ViewModel相关的BlueExchanger实现，可保证在ViewModel终结后，不再进行回调。
**********************************************
*/
abstract class ViewModelBlueExchanger(viewModelScope: CoroutineScope) : BlueExchanger() {
    private val scope = viewModelScope
    private var listener: BlueDataExchangerListener? = null
    private val bluetooth: BaseNokeyKydzBluetoothImpl = object : BaseNokeyKydzBluetoothImpl() {

        override fun onDataReceived(data: ByteArray, len: Int) {
            if (isViewModelScopeActive()) {
                // The length argument is dropped and the listener gets only the array; nothing is
                // delivered while no listener is set.
                listener?.onDataReceiver(data)
            }
        }

        override fun onDataError(bs: ByteArray?, e: Throwable?) {
            if (isViewModelScopeActive()) {
                this@ViewModelBlueExchanger.onError(bs, e)
            }
        }
    }

    abstract fun onError(bs: ByteArray?, e: Throwable?)

    override fun sendData(bs: ByteArray?) {
        if (isViewModelScopeActive()) {
            bluetooth.sendKydzData(bs)
        }
    }

    override fun setBluExchangerListener(listener: BlueDataExchangerListener?) {
        this.listener = listener
    }

    override fun sendSpecialControlCommand(bs: ByteArray?) {
        if (isViewModelScopeActive()) {
            bluetooth.sendKydzCommand(bs)
        }
    }

    private fun isViewModelScopeActive(): Boolean {
        return scope.isActive
    }

}
