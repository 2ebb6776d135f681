/*
 * Wraps items with device brand, model, OS and request time.
 */
package com.quariria.nokey.component.log.db

data class BaseLog2023Request<T>(
    val deviceBrand: String,
    val deviceModel: String,
    val deviceOs: String = "Android",
    val requestTime: Long,
    val items: List<T>
)
