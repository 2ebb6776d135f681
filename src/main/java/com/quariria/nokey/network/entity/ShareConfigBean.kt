/*
 * Immutable sharing config with a day limit, defaulting to 0, and three display flags for WeChat,
 * face-to-face and SMS sharing, each defaulting to true.
 */
package com.quariria.nokey.network.entity

data class ShareConfigBean (val limitDays: Int = 0,
                            val wechatSharingDisplay: Boolean = true,
                            val faceToFaceSharingDisplay: Boolean = true,
                            val smsSharingDisplay: Boolean = true)
