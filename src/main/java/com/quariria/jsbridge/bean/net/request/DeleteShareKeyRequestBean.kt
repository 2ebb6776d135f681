/*
 * Names the share key to delete by its sn and roleId.
 */
package com.quariria.jsbridge.bean.net.request

data class DeleteShareKeyRequestBean(val sn: String, val roleId: String)
