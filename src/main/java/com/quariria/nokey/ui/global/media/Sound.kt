/*
 * Wraps one SoundPool sample. load registers the resource with the pool and measures its length,
 * play starts it and keeps the stream id, and stop halts that stream and clears the name. Because
 * play returns early on an empty name, a stopped Sound stays silent until load sets a name again.
 */
package com.quariria.nokey.ui.global.media

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.SoundPool
import android.net.Uri
import java.io.IOException

data class Sound(var name: String = "", var soundId: Int? = null,
                 var streamId: Int? = null, var loop: Int = 0, var duration: Long = 3000) {

    fun load(context: Context, pool: SoundPool, name: String, resId: Int): Sound {
        soundId = pool.load(context, resId, 1)
        this.name = name
        // The length comes from preparing a separate MediaPlayer, not from the pool, and this
        // happens synchronously inside load.
        this.duration = readDuration(context, resId)
        return this
    }

    fun play(pool: SoundPool?, endListener: () -> Unit) {
        if (name.isNullOrEmpty()) return
        soundId?.let { id ->
            streamId = pool?.play(id, 1f, 1f, 1, loop, 1f)
            // The listener runs as soon as play is requested, not when the sound finishes.
            endListener.invoke()
        }
    }

    fun stop(pool: SoundPool?) {
        streamId?.let {
            pool?.stop(it)
        }
        streamId = null
        name = ""
    }

    private fun readDuration(context: Context, resId: Int): Long {
        try {
            val music = Uri.parse("android.resource://" + context.packageName + "/" + resId)
            val mediaPlayer = MediaPlayer()
            mediaPlayer.setDataSource(context, music)
            val audioAttributes = AudioAttributes.Builder()
            audioAttributes.setLegacyStreamType(AudioManager.STREAM_MUSIC)
            mediaPlayer.setAudioAttributes(audioAttributes.build())
            mediaPlayer.prepare()
            val time = mediaPlayer.duration
            mediaPlayer.release()
            return time.toLong()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Returns 3000 ms, the same as the field default, when the resource cannot be opened.
        return 3000
    }
}
