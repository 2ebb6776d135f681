package com.quariria.nokey.network.entity.response

/**
 * 执行用户授权 返回实体类
 */
data class UserAuthorizationTripartiteBean(val flag:Boolean?,val errorMsg:String?)
