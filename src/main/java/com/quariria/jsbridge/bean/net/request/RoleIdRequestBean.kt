/*
 * Holds a single roleId; isValid returns false only when roleId is empty.
 */
package com.quariria.jsbridge.bean.net.request

data class RoleIdRequestBean (val roleId:String){
    fun isValid(): Boolean {
        return roleId.isNotEmpty()
    }
}
