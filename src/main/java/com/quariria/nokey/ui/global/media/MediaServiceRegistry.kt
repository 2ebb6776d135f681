/*
 * Holds one shared SoundPool with two prompt sounds keyed "normal" and "warning". register builds
 * the pool only when none exists, so repeated calls reuse the loaded sounds. unregister stops the
 * sounds, releases the pool and resets it to null, so a later register builds it again. play looks
 * the name up in the map, so nothing plays before register, after unregister, or for any other
 * name.
 */
package com.quariria.nokey.ui.global.media

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import com.quariria.nokey.R
import com.quariria.nokey.architecture.cache.XConfig

/**
 * 提示音服务
 * 首页创建时加载提示音，销毁时释放
 */
class MediaServiceRegistry private constructor() {

    private var pool: SoundPool? = null

    private val sounds = HashMap<String, Sound>()

    @Synchronized
    fun register(context: Context) {
        if (pool != null) return
        // At most two prompts can sound at once, and the sonification usage marks them as
        // interface feedback rather than media.
        val soundPool = SoundPool.Builder()
            .setMaxStreams(2)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build()
            )
            .build()
        pool = soundPool
        sounds["normal"] = Sound().load(context, soundPool, "normal", R.raw.normal)
        sounds["warning"] = Sound().load(context, soundPool, "warning", R.raw.warning)
    }

    @Synchronized
    fun unregister() {
        sounds.values.forEach { it.stop(pool) }
        sounds.clear()
        pool?.release()
        pool = null
    }

    /**
     * 播放已加载的提示音；未加载的名称不播放；控车声音开关（key_command_sound）关闭时不播放
     */
    fun play(name: String) {
        if (!XConfig.getBoolean("key_command_sound", true)) return
        sounds[name]?.play(pool) {}
    }

    /**
     * 指令记录器
     */
    fun interface Tracker {
        fun record(description: String)
    }

    /**
     * 返回登记的指令记录器，没有登记时返回空实现；本版本中没有登记记录器的调用方
     */
    fun trackerOrNoop(): Tracker = noopTracker

    companion object {
        /**
         * One shared empty tracker, so trackerOrNoop returns the same instance on every call and
         * its record ignores the text.
         */
        private val noopTracker = Tracker { }

        @get:JvmName("instanceOf")
        val instance: MediaServiceRegistry by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            MediaServiceRegistry()
        }

        fun getInstance(): MediaServiceRegistry = instance
    }
}
