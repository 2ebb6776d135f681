/*
 * Mark-read request where msgId may be omitted but readType must always be given.
 */
package com.quariria.nokey.network.entity.request

data class ReadMsgRequestBean(var msgId: String = "", var readType: Int)
