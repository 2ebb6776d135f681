package com.quariria.nokey.utils

import android.content.Context
import android.os.Bundle

/**
 * 这个工具  用于 bundle 反序列化的时候， 兼容  应用内的 ClassLoader
 */
object BundleUtils {

    /**
     *  用于 bundle 反序列化的时候， 兼容  应用内的 ClassLoader
     */
    fun applyClassLoader(context: Context, bundle: Bundle?) {
        // Lets unparceling find app-defined classes. A null bundle is ignored.
        bundle?.classLoader = context.classLoader
    }
}
