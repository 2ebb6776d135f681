/*
 * Shows a developer screen for a remote generator. Buttons send immo and pke commands through
 * RemoteGeneratorManager.operateSmart, and results come back through the OperateListener and
 * ReadInfoListener methods this activity implements. Each result callback sets statusMessage and
 * posts a message to handler, which shows a toast and, for the four open/closed texts, updates the
 * matching state view. Slave basic and config info arrive through readSlaveBasic and
 * readSlaveConfig and are shown as pretty-printed JSON. onCreate registers the exchanger and both
 * listeners before calling getRemoteInfo, and onDestroy clears them and drops pending messages.
 */
package com.quariria.nokey.ui.develop

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.example.kydzremotegenerator.callback.OperateListener
import com.example.kydzremotegenerator.callback.ReadInfoListener
import com.example.kydzremotegenerator.entity.BlueExchanger
import com.example.kydzremotegenerator.entity.slave_info.KYSlaveBasic
import com.example.kydzremotegenerator.entity.slave_info.KYSlaveConfig
import com.example.kydzremotegenerator.model.RemoteGeneratorManager
import com.google.gson.Gson
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.MainHandlerUtil
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.architecture.utils.showToast
import com.quariria.nokey.ui.kydz.ViewModelBlueExchanger

class KYDZDevelopingActivity : AppCompatActivity(), OperateListener,
    ReadInfoListener {

    private val TAG = "KYDZDevelopingActivity"

    /**
     * Set in onCreate; every use goes through ?., so a call made while it is null does nothing.
     */
    private var remoteManager: RemoteGeneratorManager<BlueExchanger>? = null
    private val appInfo: String = App.appInfo() ?: ""
    /**
     * Filled by handler from the status text, and null until onCreate finds them; each write uses
     * ?., so a missing view is skipped.
     */
    private var pkeStateView: TextView? = null
    private var immoStateView: TextView? = null

    /**
     * Receive the pretty-printed JSON of slave basic and config info.
     */
    private var basicInfoView : TextView? = null
    private var configInfoView : TextView? = null


    /**
     * Each message carries the text it was sent with, so results that arrive before the handler
     * runs keep their own text.
     */
    override fun OnCloseImmoResult(result: Byte) {
        LogUtils.logd(TAG, "close immo.result = $result")
        statusMessage = "immo closed"
        handler.obtainMessage(updateWhat, statusMessage).sendToTarget()
    }

    override fun OnClosePkeResult(result: Byte) {
        LogUtils.logd(TAG, "close pke.result = $result")
        statusMessage = "pke closed"
        handler.obtainMessage(updateWhat, statusMessage).sendToTarget()
    }


    /**
     * Every event is logged, but only action 0x02 shows a toast; a code outside the eight
     * single-bit values leaves command empty.
     */
    override fun OnKeyEvent(keyCode: Byte, keyAction: Byte) {
        var command = ""
        LogUtils.logd(TAG, "key event.code = $keyCode keyAction = $keyAction")
        // Key codes are bit flags; read the byte as unsigned so 0x80 matches
        when(keyCode.toInt() and 0xFF){
            0x01 -> command = "LOCK"
            0x02 -> command = "UNLOCK"
            0x04 -> command = "TRUNK"
            0x08 -> command = "PANIC"
            0x10 -> command = "ENGINE"
            0x20 -> command = "RESERVE1"
            0x40 -> command = "RESERVE2"
            0x80 -> command = "RESERVE3"
        }
        if(keyAction.toInt() == 0x02) showToast("Command $command successful")
    }

    override fun OnOpenImmoResult(result: Byte) {
        LogUtils.logd(TAG, "open immo.result = $result")
        statusMessage = "immo opened"
        handler.obtainMessage(updateWhat, statusMessage).sendToTarget()
    }

    override fun OnOpenPkeResult(result: Byte) {
        LogUtils.logd(TAG, "open pke.result = $result")
        statusMessage = "pke opened"
        handler.obtainMessage(updateWhat, statusMessage).sendToTarget()
    }

    /**
     * Operate type 0x02 with error 0x01 gets its own message code, so the handler shows a fixed
     * prompt instead of the error text. Any other pair toasts "error.code = n" and changes no
     * state view, because that text matches none of the handler's branches.
     */
    override fun OnOperateError(operateType: Byte, errorCode: Byte) {
        LogUtils.logd(TAG, "error.code = $errorCode")
        statusMessage = "error.code = $errorCode"
        if(operateType.toInt() == 0x02 && errorCode.toInt() == 0x01){
            handler.sendEmptyMessage(notOpenedWhat)
        }else{
            handler.obtainMessage(updateWhat, statusMessage).sendToTarget()
        }

    }

    /**
     * Zero reads as closed; every other value, for example 0x01 or 0x02, reads as opened.
     */
    override fun OnReadImmoResult(state: Byte) {
        LogUtils.logd(TAG, "read immo.state = $state")
        if (state.toInt() == 0x00) {
            statusMessage = "immo closed"
            handler.obtainMessage(updateWhat, statusMessage).sendToTarget()
        } else {
            statusMessage = "immo opened"
            handler.obtainMessage(updateWhat, statusMessage).sendToTarget()
        }
    }

    /**
     * Only 0x00 and 0x07 are handled, the same values the pke close and open buttons send; any
     * other state is logged and posts nothing, so the pke view keeps its last text.
     */
    override fun OnReadPkeResult(state: Byte) {
        LogUtils.logd(TAG, "read pke.state = $state")
        if (state.toInt() == 0x00) {
            statusMessage = "pke closed"
            handler.obtainMessage(updateWhat, statusMessage).sendToTarget()
        } else if(state.toInt() == 0x07) {
            statusMessage = "pke opened"
            handler.obtainMessage(updateWhat, statusMessage).sendToTarget()
        }
    }


    // Message codes: show the status toast, or ask to enable the feature first
    private val updateWhat = 11
    private val notOpenedWhat = 12
    /**
     * Latest status text, written by every result callback; handleMessage reads it only when an
     * update message has no String in obj.
     */
    private var statusMessage = ""


    /**
     * Texts are matched exactly, so changing a status string in a callback without changing it
     * here stops the state views from updating.
     */
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                updateWhat -> {
                    val text = msg.obj as? String ?: statusMessage
                    this@KYDZDevelopingActivity.showToast(text)
                    if (text == "immo closed") {
                        immoStateView?.text = "关"
                    } else if (text == "immo opened") {
                        immoStateView?.text = "开"
                    } else if (text == "pke closed") {
                        pkeStateView?.text = "关"
                    } else if (text == "pke opened") {
                        pkeStateView?.text = "开"
                    }
                }
                notOpenedWhat -> {
                    this@KYDZDevelopingActivity.showToast("请先打开一次该功能")
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.nokey_activity_kydz_developing)
        remoteManager = RemoteGeneratorManager.getInstance(applicationContext) as RemoteGeneratorManager<BlueExchanger>
        // The exchanger's onError only toasts a fixed text; the failed bytes and throwable are not
        // shown.
        remoteManager?.setmDataExchanger(object :ViewModelBlueExchanger(lifecycleScope){
            override fun onError(
                bytes: ByteArray?,
                throwable: Throwable?
            ) {
                this@KYDZDevelopingActivity.showToast("发送失败")
            }
        })
        remoteManager?.setOperateListener(this)
        remoteManager?.setmReadInfoListener(this)
        pkeStateView = findViewById(R.id.pke_state)
        immoStateView = findViewById(R.id.immo_state)
        basicInfoView = findViewById(R.id.kydzBasicInfoTv)
        configInfoView = findViewById(R.id.kydzConfigInfoTv)

        findViewById<View>(R.id.immo_close).setOnClickListener(this::onImmoCloseClick)

        findViewById<View>(R.id.immo_open).setOnClickListener(this::onImmoOpenClick)

        findViewById<View>(R.id.immo_read).setOnClickListener(this::onImmoReadClick)

        findViewById<View>(R.id.pke_close).setOnClickListener(this::onPkeCloseClick)

        findViewById<View>(R.id.pke_open).setOnClickListener(this::onPkeOpenClick)

        findViewById<View>(R.id.pke_read).setOnClickListener(this::onPkeReadClick)
        // Called after both listeners and the exchanger are set, so the read-info listener is
        // already in place when the request goes out.
        remoteManager?.getRemoteInfo()

    }

    /**
     * Clears the listeners and the exchanger on the manager, then removes queued handler messages,
     * so no toast or view update runs for a destroyed activity.
     */
    override fun onDestroy() {
        remoteManager?.setOperateListener(null)
        remoteManager?.setmReadInfoListener(null)
        remoteManager?.setmDataExchanger(null)
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }


    // Operate type 0x03 is immo, 0x02 is pke
    private fun onImmoCloseClick(view: View) {
        remoteManager?.operateSmart(0x03, 0x01)
    }


    private fun onImmoOpenClick(view: View) {
        remoteManager?.operateSmart(0x03, 0x02)
    }

    private fun onImmoReadClick(view: View) {
        // The second byte 0x00 reads immo here, while for pke 0x00 closes and 0xff reads.
        remoteManager?.operateSmart(0x03, 0x00)
    }

    private fun onPkeCloseClick(view: View) {
        remoteManager?.operateSmart(0x02, 0x00)
    }


    private fun onPkeOpenClick(view: View) {
        remoteManager?.operateSmart(0x02, 0x07)
    }

    private fun onPkeReadClick(view: View) {
        // 0xff is an Int literal outside Byte range, so toByte() is needed and gives -1 (bits
        // 0xFF).
        remoteManager?.operateSmart(0x02, 0xff.toByte())
    }

    /**
     * Gson writes a null basic as the text null, so the view shows that instead of being cleared;
     * showSlaveConfig behaves the same.
     */
    private fun showSlaveBasic(basic : KYSlaveBasic?){
        basicInfoView?.text = Gson().newBuilder().setPrettyPrinting().create().toJson(basic).toString()
    }

    private fun showSlaveConfig(config : KYSlaveConfig?){
        configInfoView?.text = Gson().newBuilder().setPrettyPrinting().create().toJson(config).toString()
    }


    /**
     * Posts the view update through MainHandlerUtil instead of setting the TextView inside the
     * callback; readSlaveConfig does the same.
     */
    override fun readSlaveBasic(basic: KYSlaveBasic?) {
        MainHandlerUtil.post(Runnable {
            showSlaveBasic(basic)
        })
    }

    override fun readSlaveConfig(config: KYSlaveConfig?) {
        MainHandlerUtil.post(Runnable {
            showSlaveConfig(config)
        })
    }

}
