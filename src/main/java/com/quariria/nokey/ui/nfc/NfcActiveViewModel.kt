/*
 * Runs the NFC tag activation flow and exposes its progress through LiveData. startReading puts
 * the state into Reading with a 10-second timeout, and handleIntent only acts on a scanned tag
 * while that state holds. handleIntent stores the tag ID and NDEF records, checks them locally,
 * then asks the vehicle repository whether the tag can be bound. tryToActive reuses the stored
 * records and ID to bind the tag to the current vehicle, so it depends on a prior successful
 * handleIntent. loadNfcList is independent and only fills the list LiveData.
 */
package com.quariria.nokey.ui.nfc

import android.content.Intent
import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.nfc.NfcAdapter
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.id2String
import com.quariria.android.utils.setValueData
import com.quariria.android.utils.toHexString
import com.quariria.environment.EnvironmentService
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.component.CommandIdHelper
import com.quariria.nokey.network.entity.NfcListItem
import com.quariria.nokey.utils.RepositoryProvider

class NfcActiveViewModel : AppViewModel() {

    /**
     * Holds the current step of the flow; the timeout, handleIntent and tryToActive all read or
     * replace it.
     */
    val stateLiveData = MutableLiveData<NfcActiveStateData>()
    val ndefRecordsLiveData = MutableLiveData<List<NdefRecord>>()
    val nfcListLiveData = MutableLiveData<List<NfcListItem>>()
    val nfcIdLiveData = MutableLiveData<String?>()

    /**
     * Bound to the main looper, so the timeout runnable runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    // Falls back to the idle state when no tag was read in time
    private val timeoutRunnable = Runnable {
        // Only reverts while still Reading, so a result set before the 10 seconds elapse is not
        // overwritten.
        if (stateLiveData.value?.state == NfcStatus.Reading) {
            stateLiveData.setValueData(NfcActiveStateData(NfcStatus.None))
        }
    }

    fun startReading() {
        if (hasNoVehicle()) {
            showToast(R.string.app_nfc_tag_err_no_vehicle.id2String())
            return
        }
        // Clearing the pending timeout first makes a repeated call restart the 10-second window
        // instead of stacking timeouts.
        handler.removeCallbacks(timeoutRunnable)
        stateLiveData.setValueData(NfcActiveStateData(NfcStatus.Reading))
        handler.postDelayed(timeoutRunnable, 10000L)
    }

    fun tryToActive() {
        // Uses the records saved by the last handleIntent, or an empty list if none were stored.
        val records = ndefRecordsLiveData.value ?: emptyList()

        launchGo({
            val uri = extractUri(records)
            val targetUri = if (hasAppPackageRecord(records) && isValidUri(records)) {
                extractUri(records)
            } else {
                uri
            }

            // No command ID means nothing can be bound, so the flow returns to the idle state
            // without a network call.
            if (targetUri.isEmpty()) {
                stateLiveData.setValueData(NfcActiveStateData(NfcStatus.None))
                return@launchGo
            }

            val vehicleSn = App.instance().currentVehicle.value?.sn.orEmpty()
            val nfcId = nfcIdLiveData.value
            // The tag ID falls back to an empty string when the scan carried no EXTRA_ID.
            val bindSuccess = RepositoryProvider.vehicleRepository.bindNfc(vehicleSn, targetUri, nfcId.orEmpty())
            
            if (bindSuccess) {
                stateLiveData.setValueData(NfcActiveStateData(NfcStatus.BindSuccess))
            } else {
                stateLiveData.setValueData(NfcActiveStateData(NfcStatus.None))
            }
        }, {
            // On a failed request the error is shown and the flow returns to idle.
            showErrorResult(it.errMsg)
            stateLiveData.setValueData(NfcActiveStateData(NfcStatus.None))
        })
    }

    fun handleIntent(intent: Intent) {
        // Intents that arrive outside a reading session are ignored entirely.
        if (stateLiveData.value?.state != NfcStatus.Reading) return

        // The ID is reset to null on other intents so a tag ID from an earlier scan is not sent by
        // tryToActive.
        if (intent.action == NfcAdapter.ACTION_NDEF_DISCOVERED &&
            intent.hasExtra(NfcAdapter.EXTRA_ID)
        ) {
            nfcIdLiveData.setValueData(
                intent.getByteArrayExtra(NfcAdapter.EXTRA_ID)?.toHexString()
            )
        } else {
            nfcIdLiveData.setValueData(null)
        }

        launchGo({
            val records = collectNdefRecords(intent)
            ndefRecordsLiveData.setValueData(records)

            // A tag passes the local check only if it has an application record naming this app
            // and a URI record that CommandIdHelper accepts as an event command; otherwise the uri
            // is empty and the check fails.
            val uri = if (hasAppPackageRecord(records) && isValidUri(records)) {
                extractUri(records)
            } else {
                ""
            }

            if (uri.isEmpty()) {
                stateLiveData.setValueData(NfcActiveStateData(NfcStatus.RuleCheckFail))
                return@launchGo
            }

            val result = RepositoryProvider.vehicleRepository.queryNfcId(uri)
            val exists = result?.idExist == true
            val bindSn = result?.bindSn

            // Outcomes: ID exists and is unbound gives CheckSuccess; the server reports the ID as
            // unknown gives RuleCheckFail; a bound serial gives RemoteCheckFail, with the message
            // depending on whether it matches the current vehicle. A null result matches no
            // branch, so the state stays Reading until the timeout resets it.
            if (exists && bindSn.isNullOrEmpty()) {
                stateLiveData.setValueData(NfcActiveStateData(NfcStatus.CheckSuccess))
            } else if (result != null && !result.idExist) {
                stateLiveData.setValueData(NfcActiveStateData(NfcStatus.RuleCheckFail))
            } else if (!bindSn.isNullOrEmpty()) {
                if (result?.bindSn == getCurrentVehicleSn()) {
                    stateLiveData.setValueData(NfcActiveStateData(NfcStatus.RemoteCheckFail, R.string.app_nfc_error_already_bind.id2String()))
                } else {
                    stateLiveData.setValueData(NfcActiveStateData(NfcStatus.RemoteCheckFail, R.string.app_nfc_tag_err_binded_other.id2String()))
                }

            }
        }, {
            // Any failure of the query is reported as a remote check failure carrying the error
            // message.
            stateLiveData.setValueData(
                NfcActiveStateData(
                    NfcStatus.RemoteCheckFail,
                    it.errMsg
                )
            )
        })
    }

    private fun getCurrentVehicleSn() = App.instance().currentVehicle.value?.sn

    /**
     * Only ACTION_NDEF_DISCOVERED intents yield records; any other action returns an empty list,
     * which handleIntent then treats as a rule check failure.
     */
    private fun collectNdefRecords(intent: Intent): List<NdefRecord> {
        val records = mutableListOf<NdefRecord>()
        when (intent.action) {
            NfcAdapter.ACTION_NDEF_DISCOVERED ->
                if (intent.hasExtra(NfcAdapter.EXTRA_NDEF_MESSAGES)) {
                    val messages = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES)
                    if (!messages.isNullOrEmpty()) {
                        val ndefMessages = messages.map { it as NdefMessage }
                        // Records from every message are flattened into one list in message order;
                        // a message whose records can't be read is logged and skipped.
                        ndefMessages.forEach { ndef ->
                            try {
                                records.addAll(ndef.records)
                            } catch (e: Throwable) {
                                LogUtils.logw("TAG", "runCatchingAndLog", e)
                            }
                        }
                    }
                    val nfcId = intent.getByteArrayExtra(NfcAdapter.EXTRA_ID)?.toHexString()
                    LogUtils.logi(getTAG(), "collectAllNdefRecord NfcId:${nfcId}")
                }
        }

        records.forEach { logRecord(it) }
        return records
    }

    /**
     * Matches an Android Application Record: an external-type record with type "android.com:pkg"
     * whose payload equals the app's applicationId.
     */
    private fun hasAppPackageRecord(records: List<NdefRecord>): Boolean {
        val pkgValue = String("android.com:pkg".toByteArray())
        return records.any {
            it.tnf == NdefRecord.TNF_EXTERNAL_TYPE && String(it.type) == pkgValue &&
                    String(it.payload) == EnvironmentService.applicationId
        }
    }

    private fun isValidUri(records: List<NdefRecord>): Boolean {
        // Takes the first well-known URI record; NdefRecord.toUri expands its abbreviated prefix
        // into the full URI string.
        val uri = records.firstOrNull {
            it.tnf == NdefRecord.TNF_WELL_KNOWN && (String(it.type) == String(NdefRecord.RTD_URI))
        }?.toUri().toString()
        return CommandIdHelper.instance.isValidEventCommand(uri)
    }

    private fun extractUri(records: List<NdefRecord>): String {
        // Same record selection as isValidUri, but returns the command ID that CommandIdHelper
        // derives from the URI.
        val uri = records.firstOrNull {
            it.tnf == NdefRecord.TNF_WELL_KNOWN && (String(it.type) == String(NdefRecord.RTD_URI))
        }?.toUri().toString()
        return CommandIdHelper.instance.getCommandId(uri)
    }

    /**
     * Logs each record differently by kind: package records with their payload, URI records with
     * their type, anything else with both.
     */
    private fun logRecord(record: NdefRecord) {
        val pkgValue = String("android.com:pkg".toByteArray())
        when {
            record.tnf == NdefRecord.TNF_EXTERNAL_TYPE && String(record.type) == pkgValue ->
                LogUtils.logi(
                    getTAG(),
                    "${record.toUri()} ${String(record.payload)}"
                )

            record.tnf == NdefRecord.TNF_WELL_KNOWN && String(record.type) == String(NdefRecord.RTD_URI) ->
                LogUtils.logi(
                    getTAG(),
                    "${record.toUri()} ${String(record.type)}"
                )

            else ->
                LogUtils.logi(
                    getTAG(),
                    "${record.toUri()} ${String(record.type)} ${String(record.payload)}"
                )
        }
    }

    private fun hasNoVehicle(): Boolean = App.instance().currentVehicle.value == null

    fun loadNfcList() {
        launchGo({
            // A null list from the repository is published as an empty list.
            val nfcList = RepositoryProvider.vehicleRepository.getNfcList()
            nfcListLiveData.setValueData(nfcList ?: emptyList())
        })
    }

    fun resetState() {
        stateLiveData.setValueData(NfcActiveStateData(NfcStatus.None))
    }
}
