package com.quariria.valetcomponent

/**
 * What the valet page asks of ValetWebActivity through JsAndroidInterface.
 */
interface JsAndroidInterfaceListener {

    fun setStatusBarStyle(s: String?)

    fun finishActivity()

    fun playImMessageSound()

    fun toPay(targetUrl: String?)
}
