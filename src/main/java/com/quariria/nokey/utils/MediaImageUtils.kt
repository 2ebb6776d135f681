/*
 * Resolves content, document and file Uris to file paths, and decodes, saves and shares bitmaps.
 * getImagePath dispatches on the provider authority for document Uris and on the scheme otherwise,
 * and most branches end in getDataColumn's single-column query. Saving writes a JPEG into the
 * app's external Pictures directory. Sharing first saves to a fixed file name and then sends it
 * through a system chooser. The MediaImageUtils object forwards to these extension functions for
 * callers that pass the receiver as an argument.
 */
package com.quariria.nokey.utils




import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.UriUtils
import com.blankj.utilcode.util.AppUtils
import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.util.Base64

import androidx.appcompat.app.AppCompatActivity

import com.blankj.utilcode.util.ImageUtils
import com.quariria.android.log.LogUtils
import com.quariria.environment.EnvironmentService

import java.io.File
import java.io.FileNotFoundException

/**
 * 根据Uri获取照片路径
 */
@SuppressLint("NewApi")
fun Uri.getImagePath(context: AppCompatActivity): String? {
    LogUtils.loge("getImagePath", "uri $this")

    // Document Uris are matched by authority in the when below. Any branch that doesn't return
    // falls through to the final null.
    if (DocumentsContract.isDocumentUri(context, this)) {
        // ExternalStorageProvider
        LogUtils.loge("MapExtend", "uri auth: ${this.authority}")
        when {
            isExternalStorageDocument(this) -> {
                val docId = DocumentsContract.getDocumentId(this)
                // A document id such as "primary:DCIM/a.jpg" splits into type "primary" and
                // relative path "DCIM/a.jpg", giving "<external storage root>/DCIM/a.jpg".
                val split = docId.split(":".toRegex()).toTypedArray()
                val type = split[0]

                // Only the "primary" volume is mapped, and it is mapped under the external storage
                // root. Other volumes reach the final null.
                if ("primary".equals(type, ignoreCase = true)) {
                    return Environment.getExternalStorageDirectory()
                        .toString() + "/" + split[1]
                }
            }
            isDownloadsDocument(this)-> {
                val id = DocumentsContract.getDocumentId(this)
                // A "raw:" id already carries the path, so "raw:/x/y.pdf" returns "/x/y.pdf".
                if (id.startsWith("raw:")) return id.substring(4)
                val contentUri =
                    ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), id.toLongOrNull() ?: return null)
                return getDataColumn(context, contentUri, null, null)
            }
            isMediaDocument(this) -> {
                val docId = DocumentsContract.getDocumentId(this)
                // A media id such as "image:79" gives type "image" and selection argument "79" for
                // the _id query.
                val split = docId.split(":".toRegex()).toTypedArray()
                val type = split[0]

                val contentUri: Uri = when (type) {
                    "image" -> {
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    }
                    "video" -> {
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    }
                    "audio" -> {
                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    }
                    else -> Uri.parse("")
                }

                val selection = "_id=?"
                val selectionArgs =
                    arrayOf(split[1])

                return getDataColumn(context, contentUri, selection, selectionArgs)
            }
            // This branch returns a content Uri string, not a file path. For row _ID 79 it yields
            // this Uri plus "/79". The cursor is closed only on this path, and a null query falls
            // through to null.
            isMediaUri(this) -> {
                val projection = arrayOf(MediaStore.Video.Media._ID)
                context.contentResolver.query(this, projection, null, null, null)
                    ?.apply {
                        val column_index = this.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
                        this.moveToFirst()
                        val videoId = this.getLong(column_index)
                        val selectedVideoUri = Uri.withAppendedPath(this@getImagePath, videoId.toString() + "")
                        this.close()
                        return selectedVideoUri.toString()
                    }
            }
        }
    } else {
        // 如果是 content 类型的 Uri
        if (this.scheme.equals("content", ignoreCase = true)) {
            // For Google Photos Uris the last path segment is returned as is, without a query.
            return if (isGooglePhotosUri(this)) {
                this.lastPathSegment
            } else {
                getDataColumn(context, this, null, null)
            }
        } else if (this.scheme.equals("file", ignoreCase = true)) {

            return this.path
        } // 如果是 file 类型的 Uri,直接获取图片对应的路径

    }
    return null
}

/**
 * Whether the Uri authority is Google Photos.
 */
fun isGooglePhotosUri(uri: Uri): Boolean {
    return "com.google.android.apps.photos.content" == uri.authority
}

/**
 * content://media/external/video/media
 */
fun isMediaUri(uri: Uri): Boolean {
    return "media" == uri.authority
}

/**
 * content://com.android.providers.media.documents/document/video%3A79
 */
fun isMediaDocument(uri: Uri): Boolean {
    return "com.android.providers.media.documents" == uri.authority

}


/**
 * The stream is closed by use, and a FileNotFoundException from openInputStream propagates to the
 * caller.
 */
@Throws(FileNotFoundException::class)
fun Uri.loadBitmap(): Bitmap =
    EnvironmentService.appContext.contentResolver.openInputStream(this).use { BitmapFactory.decodeStream(it) }

/**
 * Reads MediaStore DATA from the first matching row, or returns null when there is no cursor or no
 * row. The finally block closes the cursor even if getColumnIndexOrThrow throws.
 */
private fun getDataColumn(
    context: Context, uri: Uri, selection: String?,
    selectionArgs: Array<String>?
): String? {
    var cursor: Cursor? = null
    val column = MediaStore.Images.Media.DATA
    val projection = arrayOf(column)
    try {
        cursor = context.contentResolver.query(uri, projection, selection, selectionArgs, null)
        if (cursor != null && cursor.moveToFirst()) {
            val index = cursor.getColumnIndexOrThrow(column)
            return cursor.getString(index)
        }
    } finally {
        if (cursor != null)
            cursor.close()
    }
    return null
}

private fun isExternalStorageDocument(uri: Uri): Boolean {
    return "com.android.externalstorage.documents" == uri.authority
}

/**
 * -----content://com.android.providers.downloads.documents/document/532
 */
fun isDownloadsDocument(uri: Uri): Boolean {
    return "com.android.providers.downloads.documents" == uri.authority
}

fun String.decodeBase64Image() : Bitmap? {
    var bitmap: Bitmap? = null
    try {
        // A data URI is cut after "base64,", so "data:image/png;base64,AAAA" decodes "AAAA".
        // Invalid Base64 is caught and yields null, and so do bytes that BitmapFactory can't
        // decode.
        val byte = Base64.decode(if (this.startsWith("data:image/")) this.substringAfter("base64,") else this, Base64.DEFAULT)
        bitmap = BitmapFactory.decodeByteArray(byte, 0, byte.size)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return bitmap
}

/**
 * Writes a JPEG at quality 85, named saveCache.jpg unless a name is given. The final true asks
 * ImageUtils to recycle this bitmap after saving, so it shouldn't be used afterwards. The path is
 * returned whether or not saving succeeded, and the file is then passed to the media scanner.
 */
fun Bitmap.saveBitmap(imageName:String? =null):String {
    val imgName:String = imageName ?: "saveCache.jpg"
    val saveFile = File(EnvironmentService.appContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES), imgName)
    val saveResult = ImageUtils.save(this, saveFile, Bitmap.CompressFormat.JPEG, 85, true)
    FileUtils.notifySystemToScan(saveFile)
    LogUtils.logi("Bitmap","saveResult：$saveResult image.path:${saveFile.path}")
    return saveFile.path
}

fun Bitmap.shareBitmap(component: ComponentName?) {
    // Every share overwrites the same ShareImageTo.jpg, so a later share replaces the file an
    // earlier one pointed at.
    val path = saveBitmap("ShareImageTo.jpg")
    val file = File(path)
    val intent = Intent()
    // With a null component the intent stays implicit and the chooser lists every app that accepts
    // image sends.
    if (component != null) {
        intent.component = component
    }
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    intent.action = Intent.ACTION_SEND
    intent.type = "image/*"
    intent.putExtra(Intent.EXTRA_STREAM, UriUtils.file2Uri(file))
    val context = EnvironmentService.appContext
    val chooserIntent = Intent.createChooser(intent, "发送到")
    // NEW_TASK is required because the chooser is started from the application context rather than
    // an activity.
    chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(chooserIntent)
}


fun Bitmap.shareBitmapToWeChat() {
    // The explicit component is used only when that package is installed; otherwise shareBitmap
    // falls back to the generic chooser.
    val component = if(AppUtils.isAppInstalled("com.tencent.mm")) {
       ComponentName("com.tencent.mm","com.tencent.mm.ui.tools.ShareImgUI")
    } else null
    shareBitmap(component)
}

/**
 * The image helpers above for callers that pass the receiver as the first argument.
 */
object MediaImageUtils {

    @JvmStatic
    fun getImagePath(uri: Uri, context: AppCompatActivity): String? = uri.getImagePath(context)

    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun loadBitmap(uri: Uri): Bitmap = uri.loadBitmap()

    @JvmStatic
    fun decodeBase64Image(base64: String): Bitmap? = base64.decodeBase64Image()

    /**
     * This wrapper always saves under the default name saveCache.jpg.
     */
    @JvmStatic
    fun saveBitmap(bitmap: Bitmap): String = bitmap.saveBitmap()

    @JvmStatic
    fun shareBitmapToWeChat(bitmap: Bitmap) = bitmap.shareBitmapToWeChat()
}
