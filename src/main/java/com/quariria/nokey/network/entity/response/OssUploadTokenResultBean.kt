/*
 * Carries the storage endpoint, bucket, directory and temporary credentials with their expiration.
 */
package com.quariria.nokey.network.entity.response

data class OssUploadTokenResultBean(
        val endpoint:String,
        val bucket:String,
        val dir:String,
        val expiration:String,
        val accessKeyId:String,
        val accessKeySecret:String,
        val securityToken:String
)
