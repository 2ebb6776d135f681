/*
 * Resolves the download directory, under the external "files" dir or, as a fallback, under
 * internal filesDir/download.
 */
package com.quariria.nokey.utils

import android.content.Context
import java.io.File

/**
 * 获取文件存储的基础目录，目录不存在时进行创建
 *
 * @param context Context
 * @return File
 */
private fun getFilesBaseDir(context: Context): File {
    //首先获得文件存储的目录
    val baseDir = context.getExternalFilesDir("files") ?: File(context.filesDir, "download")

    //如果目录不存在，手动进行创建
    if (!baseDir.exists()) {
        baseDir.mkdir()
    }

    return baseDir
}

/**
 * 获取文件下载目录
 */
fun getDownloadDir(context: Context): File {
    val baseDir = getFilesBaseDir(context)
    // Only builds the path and does not create the child; on the fallback it becomes
    // filesDir/download/download.
    return File(baseDir.absolutePath + File.separator + "download")
}

object DownloadDirs {

    @JvmStatic
    fun getDownloadDir(context: Context): File = com.quariria.nokey.utils.getDownloadDir(context)
}
