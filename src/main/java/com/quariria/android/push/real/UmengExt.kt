/*
 * Converts an Umeng message into a PMessage built from its raw field.
 */
package com.quariria.android.push.real

import com.quariria.android.push.base.PMessage
import com.umeng.message.entity.UMessage

fun UMessage.toPMessage() = PMessage(raw)
