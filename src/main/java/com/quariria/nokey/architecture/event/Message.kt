/*
 * Mutable event holder whose fields all have defaults, so @JvmOverloads lets Java callers omit
 * trailing arguments.
 */
package com.quariria.nokey.architecture.event

class Message @JvmOverloads constructor(
    /**
     *   请依据实际情况，定义自己的有用数据
     */
    var code:Int = 0,
    //具体消息
    var msg:String = "",
    var arg1:Int = 0,
    var arg2:Int = 0,
    var obj:Any? = null,
    var bool:Boolean =false
)
