/*
 * Holds a user's profile fields and tells whether the bound phone number uses the mainland +86
 * code.
 */
package com.quariria.nokey.network.entity

data class UserProfileBean(
        var birthday: Long = 0,            //生日
        var userFaceUrl: String = "",	    //头像地址
        var userFaceKey: String = "",		//头像地址key
        var userNickName: String = "",		//用户昵称
        var currentMobile: String = "",		//用户绑定的手机号
        var countryCode: String = "+86",    //大陆为+86;海外 为国家区号
        var email: String = ""
) {
    /**
     * An empty country code is treated the same as +86.
     */
    fun isChinaMobile() = countryCode.isEmpty() || countryCode == "+86"
}
