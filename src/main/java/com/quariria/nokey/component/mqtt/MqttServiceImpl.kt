/*
 * Keeps the IoT connection settings for MQTT. refresh fetches an encrypted config from the user
 * repository on a single background executor, decrypts and parses it, caches a valid result in
 * XCache and in memory, then restarts the MQTT client. getIoTConfig serves the cached bean, and
 * onFailure decides when a refetch is needed.
 */
package com.quariria.nokey.component.mqtt

import androidx.annotation.Keep
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.GsonUtils
import com.quariria.android.log.LogUtils
import com.quariria.android.mqtt.BaseIoTConfigBean
import com.quariria.android.mqtt.IMqttService
import com.quariria.android.mqtt.MqttManager
import com.quariria.android.user.UserService
import com.quariria.android.utils.AppExecutors
import com.quariria.android.utils.runBlockingLimitTime
import com.quariria.nokey.architecture.cache.XCache
import com.quariria.nokey.architecture.utils.getBase64Decode
import com.quariria.nokey.architecture.utils.getMd5
import com.quariria.nokey.architecture.utils.getSHA256
import com.quariria.nokey.network.entity.AliIoTConfigBean
import com.quariria.nokey.utils.RepositoryProvider
import java.util.concurrent.atomic.AtomicBoolean
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import org.json.JSONObject

@Keep
class MqttServiceImpl : IMqttService {
    private val tag = "MqttServiceImpl"
    /**
     * Set while a fetch runs, so that overlapping refresh calls return early.
     */
    private val httpRequestIng = AtomicBoolean(false)

    internal val iotConfigKey = "iotConfigKey"

    internal var currentBean:BaseIoTConfigBean? = null
    /**
     * Counts failures that have no code or a code of 10 or more; only a successful reload resets
     * it.
     */
    internal var wrongUserNamePasswordCount = 0

    override fun clear() {
        XCache.remove(iotConfigKey)
        currentBean = null
    }

    override fun getIoTConfig(): BaseIoTConfigBean? {
        // Restores the bean from XCache the first time it is needed; an empty cached string leaves
        // it null.
        if (currentBean == null){
            XCache.getString(iotConfigKey).let {
                if (it.isNotEmpty()){
                    currentBean  = GsonUtils.fromJson(it, BaseIoTConfigBean::class.java)
                }
            }
        }
        return currentBean
    }

    override fun onFailure(code:Int?) {
        if (code != null) {
            // Codes below 10 refetch at once. Other failures increment the count: failures 1 to 3
            // only count, and the fourth and every later one call refresh until a reload succeeds.
            if (code < 10){
                refresh()
                return
            }
        }
        wrongUserNamePasswordCount ++
        if (wrongUserNamePasswordCount > 3){
            refresh()
        }
    }

    override fun refresh() {
        if (httpRequestIng.get()) {
            LogUtils.logd(tag, "refresh httpRequestIng=true, return")
            return
        }
        // Allows one fetch per 15000 ms for each access token, because the debounce key includes
        // the token.
        if (DebouncingUtils.isValid(tag + " getAliConfigInfo " + UserService.accessToken, 15000L)) {
            httpRequestIng.set(true)
            val impl = this
            AppExecutors.singleExecutor().execute {
                // The fetch is limited to 15000 ms; once this block returns, the flag below is
                // cleared so later refreshes can run.
                runBlockingLimitTime(timeMillis = 15000L){
                    val response = RepositoryProvider.userRepository.getAliConfig()
                    val data = response.data
                    if (response.isSuccess && !data.isNullOrEmpty()){
                        val decodeData: Result<String> = try {
                            Result.success(decodeMqttConfig(data))
                        } catch (e: Throwable) {
                            LogUtils.logw("TAG", "runCatchingAndLog", e)
                            Result.failure(e)
                        }
                        // Fall back to an empty JSON object if decryption failed
                        val json = decodeData.getOrNull() ?: JSONObject().toString()

                        val configData: Result<BaseIoTConfigBean> = try {
                            Result.success(GsonUtils.fromJson(json, AliIoTConfigBean::class.java).toAliConfigBean())
                        } catch (e: Throwable) {
                            LogUtils.logw("TAG", "runCatchingAndLog", e)
                            Result.failure(e)
                        }
                        // Only a bean that passes isValid is saved, made current and applied; a
                        // failed parse or an invalid config leaves the previous config and the
                        // failure count as they were.
                        configData.getOrNull()?.let { validData ->
                            if (validData.isValid()){
                                runCatching { XCache.saveValue(iotConfigKey, GsonUtils.toJson(validData)) }
                                impl.currentBean = validData
                                impl.wrongUserNamePasswordCount = 0
                                initMqttAction()
                            }
                        }

                    }
                }
                httpRequestIng.set(false)
            }
        }
    }

    override fun isValid(): Boolean {
        return getIoTConfig()?.isValid() ?: false
    }


    internal fun initMqttAction(){
        // Restarts the client: the old service is stopped first, then the service is bound, the
        // client registered and a connection started.
        MqttManager.stopService()
        MqttManager.bindService()
        MqttManager.registerClient()
        MqttManager.mqttConnect()
    }




    internal fun decodeMqttConfig(data: String):String {
        // The AES key is built from the user's signKey: Base64-decoded, hashed with SHA-256, then
        // MD5. The payload is Base64-decoded, decrypted with AES/ECB/PKCS5Padding, and the
        // resulting bytes are read as UTF-8.
        val head = UserService.signKey
        val key = head.getBase64Decode().getSHA256().getMd5()
        val decodeBytes = data.getBase64Decode()

        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key,"AES"))
        val result = cipher.doFinal(decodeBytes)
        return result.decodeToString()

    }
}
