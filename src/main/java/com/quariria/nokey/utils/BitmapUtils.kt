/*
 * Bitmap helpers for Glide avatar loading, square cropping, scaling, EXIF-based rotation and JPEG
 * saving, with BitmapUtils as a wrapper for Java. decodeRotatedBitmap decodes the file, reads its
 * EXIF orientation in a separate read and passes the angle to rotateBitmap, which recycles the
 * source once it has a new bitmap.
 */
package com.quariria.nokey.utils

import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.quariria.android.utils.id2Color
import com.quariria.nokey.R
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import kotlin.math.min

/**
 * 把图片中心裁剪成 1:1
 */
fun Bitmap.cropCenterSquare(): Bitmap {
    // The square side is the shorter edge and the offsets center it: a 400x300 bitmap gives size
    // 300, x 50, y 0.
    val size = min(width, height)
    val x = (width - size) / 2
    val y = (height - size) / 2
    return Bitmap.createBitmap(this, x, y, size, size)
}


fun loadAvatar(url: String?, imageView: ImageView) {
    // The same drawable serves as the placeholder and the error image; the transform is given 1
    // and a colour resolved from a resource.
    Glide.with(imageView).load(url)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .centerCrop()
        .apply(
            RequestOptions()
                .error(R.drawable.user_avatar_icon)
                .placeholder(R.drawable.user_avatar_icon)
                .transform(
                    CropCircleWithBorderTransformation(
                        1,
                        R.color.color_1a000000.id2Color()
                    )
                )
        )
        .into(imageView)
}


/** Bitmap 缩放 */
fun Bitmap.scaleBitmap(width: Int, height: Int): Bitmap {
    val matrix = Matrix()
    // The scale factors are target over source for each axis, so the aspect ratio is not kept:
    // 200x100 scaled to 100x100 gives 0.5 horizontally and 1.0 vertically.
    matrix.postScale(width.toFloat() / this.width, height.toFloat() / this.height)
    return Bitmap.createBitmap(this, 0, 0, this.width, this.height, matrix, true)
}

/** 获取图片的旋转角度 */
fun String.getExifRotation(): Int {
    try {
        val exif = ExifInterface(this)
        val orientation = exif.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL
        )
        // Only the three pure rotations map to degrees; mirrored, transposed, normal or missing
        // orientation gives 0, as does an IOException below.
        return when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }
    } catch (e: IOException) {
        e.printStackTrace()
    }
    return 0
}

/**
 * 保存图片为JPG
 */
fun Bitmap.saveBitmapAsJpg(context: AppCompatActivity): String {
    val displayName = "${System.currentTimeMillis()}.jpg"
    var uri: Uri? = null
    var filePath = ""
    val file: File?

    val outputStream: OutputStream?
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val resolver = context.contentResolver

        if (resolver != null) {
            // On Android Q and later the image becomes a MediaStore entry under the shared
            // Pictures directory and is written through its content URI.
            val contentValues = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, displayName)
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpg")
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
            uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            outputStream = uri?.let { mUri ->
                resolver.openOutputStream(mUri)
            }
            // 通过uri查询出图片的文件路径
            if (uri != null) {
                // The path is looked up right after the insert, before any bytes are written.
                filePath = MediaImageUtils.getImagePath(uri, context) ?: ""
            }

        } else {
            outputStream = null
        }

    } else {
        // Android Q 之前，直接写入应用外部存储的图片目录
        val picturesDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // Before Q the file goes into the app-specific external Pictures directory, and no
        // MediaStore entry is made.
        file = File(picturesDir, displayName)
        outputStream = FileOutputStream(file)
        filePath = file.absolutePath
    }

    // use closes the stream even if compress throws; a null stream, as when there is no resolver
    // or the insert fails, means nothing is written.
    outputStream?.use { os ->
        compress(Bitmap.CompressFormat.JPEG, 100, os)
    }

    // An empty result means no path was found; on Q and later the bytes may still have been
    // written when only the path lookup failed.
    return filePath
}

fun loadAvatarIfNotNull(url: String?, imageView: ImageView?) {
    if (imageView == null) return
    Glide.with(imageView).load(url)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .centerCrop()
        .apply(
            RequestOptions()
                .error(R.drawable.user_avatar_icon)
                .placeholder(R.drawable.user_avatar_icon)
                .transform(CircleCrop())
        )
        .into(imageView)
}

fun loadAvatarFromBitmap(bitmap: Bitmap?, imageView: ImageView) {
    Glide.with(imageView).load(bitmap)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .centerCrop()
        .apply(
            RequestOptions()
                .error(R.drawable.user_avatar_icon)
                .placeholder(R.drawable.user_avatar_icon)
                .transform(CircleCrop())
        )
        .into(imageView)
}

/**
 * 根据文件路径读取图片，并按EXIF中的方向旋转
 */
@Throws(FileNotFoundException::class)
fun String.decodeRotatedBitmap(): Bitmap {
    // A missing file throws FileNotFoundException from the stream constructor; use closes the
    // stream after decoding.
    val bitmap = FileInputStream(this).use { BitmapFactory.decodeStream(it) }
    val rotation = this.getExifRotation()
    return if (rotation > 0) {
        bitmap.rotateBitmap(rotation)
    } else {
        bitmap
    }
}

/**
 * 按指定角度旋转Bitmap，旋转失败时返回原图
 */
fun Bitmap.rotateBitmap(rotationDegrees: Int): Bitmap {
    val matrix = Matrix()
    matrix.postRotate(rotationDegrees.toFloat())
    // OutOfMemoryError is caught so that the unrotated original is returned instead.
    val rotatedBitmap = try {
        Bitmap.createBitmap(this, 0, 0, this@rotateBitmap.width, this@rotateBitmap.height, matrix, true)
    } catch (_: OutOfMemoryError) {
        null
    }
    // Recycling happens only when a different bitmap came back: createBitmap may return the source
    // itself, and the OOM path returns it too, so recycling then would destroy the result. After a
    // real rotation the receiver can no longer be used.
    return (rotatedBitmap ?: this).also {
        if (this != it) this@rotateBitmap.recycle()
    }
}

/**
 * The bitmap helpers above for callers that pass the receiver as the first argument.
 */
object BitmapUtils {

    @JvmStatic
    fun cropCenterSquare(bitmap: Bitmap): Bitmap = bitmap.cropCenterSquare()

    @JvmStatic
    fun scaleBitmap(bitmap: Bitmap, width: Int, height: Int): Bitmap = bitmap.scaleBitmap(width, height)

    @JvmStatic
    fun decodeRotatedBitmap(path: String): Bitmap = path.decodeRotatedBitmap()

    @JvmStatic
    fun saveBitmapAsJpg(bitmap: Bitmap, context: AppCompatActivity): String = bitmap.saveBitmapAsJpg(context)

    @JvmStatic
    fun loadAvatar(url: String?, imageView: ImageView) = com.quariria.nokey.utils.loadAvatar(url, imageView)

    @JvmStatic
    fun loadAvatarFromBitmap(bitmap: Bitmap?, imageView: ImageView) =
        com.quariria.nokey.utils.loadAvatarFromBitmap(bitmap, imageView)
}
