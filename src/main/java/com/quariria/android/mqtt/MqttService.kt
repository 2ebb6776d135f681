/*
 * Forwards config lookup, validity, failure and refresh calls to the service set through init;
 * before init, calls do nothing, getIoTConfig returns null and isValid returns false.
 */
package com.quariria.android.mqtt

import androidx.annotation.Keep

@Keep
object MqttService : IMqttService {

    private var service: IMqttService? = null

    /**
     * Replaces any earlier service; MqttManager reads config and validity through this object.
     */
    fun init(service: IMqttService) {
        this.service = service
    }

    override fun clear() {
        this.service?.clear()
    }

    override fun getIoTConfig(): BaseIoTConfigBean? {
        return this.service?.getIoTConfig()
    }

    override fun isValid(): Boolean {
        return this.service?.isValid() ?: false
    }

    override fun onFailure(integer: Int?) {
        this.service?.onFailure(integer)
    }

    override fun refresh() {
        this.service?.refresh()
    }
}
