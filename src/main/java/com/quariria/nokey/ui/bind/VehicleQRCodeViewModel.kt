/*
 * Checks scanned vehicle QR codes and reports the outcome to the scan activity through
 * sendMessage. The default path parses the code into a QRCodeDataBean and checks it with
 * XKeyApiWrapper.Server. The isVwSdk path sends the raw code and a VIN to VwHttpClient instead.
 * Both paths send Message code 0 on local rejection or request error, and code 1 with the response
 * object on success.
 */
package com.quariria.nokey.ui.bind

import androidx.lifecycle.MutableLiveData
import com.quariria.android.log.LogUtils
import com.quariria.jsbridge.XKeyApiWrapper
import com.quariria.jsbridge.bean.net.request.QRCodeDataBean
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.data.http.VwHttpClient
import com.quariria.nokey.network.entity.request.VwQRCodeDataBean

class VehicleQRCodeViewModel : AppViewModel() {
    private val flashLightVisible =
        MutableLiveData(false)

    /**
     * Returns null for null input or when the QRCodeDataBean constructor throws, so a malformed
     * code ends as a code 0 message with an empty msg.
     */
    private fun parseQRCodeData(code: String?): QRCodeDataBean? {
        return try {
            code ?: return null
            QRCodeDataBean(code)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun checkVehicleQRCode(qrCode: String?) {
        LogUtils.logi(TAG, "checkVehicleQRCode $qrCode")
        val qrCodeDataBean = parseQRCodeData(qrCode)
        if (qrCodeDataBean == null) {
            sendMessage(
                Message(
                    code = 0
                )
            )
            return
        }
        // launchWithData runs the block. On success the response becomes the obj of a code 1
        // Message, which the activity serializes. On error errMsg is forwarded, and the toast
        // shows it when it is non-empty.
        launchWithData(
            block = {
                XKeyApiWrapper.Server.checkBindQRCode(qrCodeDataBean)
            },
            success = {
                sendMessage(
                    Message(1, "", 0, 0, it)
                )
            },
            error = {
                sendMessage(
                    Message(
                        code = 0,
                        msg = it.errMsg
                    )
                )
            }
        )
    }

    /**
     * Only null checks happen here, with no local parsing. A missing VIN sends its own message
     * text, so the activity shows that instead of the generic invalid-code string.
     */
    fun checkVwVehicleQRCode(qrCode: String?, vin: String?) {
        LogUtils.logi(TAG, "checkVwVehicleQRCode $qrCode  $vin")
        if (qrCode == null) {
            sendMessage(
                Message(
                    code = 0
                )
            )
            return
        }
        if (vin == null) {
            sendMessage(
                Message(
                    code = 0,
                    msg = "缺少关键参数(vin)"
                )
            )
            return
        }
        launchWithData(
            block = {
                VwHttpClient.getVwQrCodeData(
                    VwQRCodeDataBean(
                        qrCode,
                        vin = vin
                    )
                )
            },
            success = { it ->
                sendMessage(
                    Message(1, "", 0, 0, it)
                )
            },
            error = {
                sendMessage(
                    Message(
                        code = 0,
                        msg = it.errMsg
                    )
                )
            },
        )
    }

}
