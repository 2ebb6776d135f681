/*
 * Routes one received XMessage for the vehicle identified by sn. Event URIs, recognised by
 * XEventURI.isEventUri, are parsed into a response class chosen by the URI and passed on through
 * onEventNotify, a serial task or the connection. Any other message is treated as a reply: it is
 * matched to its pending request in the sn's XMessageQueue by transaction id, parsed with the
 * request's clsResponse, and delivered to the request's responser. The request's state is updated
 * at the same time, so MessageLooper can later remove it. Parse failures in the event branches are
 * logged and dropped; in the reply branch they become an error callback.
 */
package com.quariria.nokeeu.key.xplan.transport;

import android.util.Log;

import com.quariria.nokeeu.key.ble.bean.IBaseProtocol;
import com.quariria.nokeeu.key.ble.bean.ResultCode;
import com.quariria.nokeeu.key.ble.bean.recv.BleCommonParseUtil;
import com.quariria.nokeeu.key.ble.bean.recv.BleReceiveCounterResponse;
import com.quariria.nokeeu.key.ble.bean.recv.BleVehicleAlertResponse;
import com.quariria.nokeeu.key.ble.bean.recv.BleVehicleControlResponse;
import com.quariria.nokeeu.key.ble.bean.recv.BleVehicleEventResponse;
import com.quariria.nokeeu.key.ble.bean.recv.BleVehicleInfoResponse;
import com.quariria.nokeeu.key.ble.core.constants.BleConstants;
import com.quariria.nokeeu.key.ble.core.vehicleinfo.SerialHandlerThread;
import com.quariria.nokeeu.key.ble.core.vehicleinfo.VehicleInfoParseTask;
import com.quariria.nokeeu.key.business.connect.VehicleConnectManager;
import com.quariria.nokeeu.key.components.dependence.dkble.exception.BleBizException;
import com.quariria.nokeeu.key.components.implementation.log.LogUtils;
import com.quariria.nokeeu.key.exception.QuaririaException;
import com.quariria.nokeeu.key.factory.AltTransportChannelFactory;
import com.quariria.nokeeu.key.tools.ByteTools;

/**
 * 消息处理
 */
public final class XMessageHandler {

    /**
     * sn selects the message queue and the connection, is passed to every byte2proto call, and is
     * set as the VIN on event responses.
     */
    public final void dispatch(String sn, XMessage message) {
        final byte[] uriData = message.getUriData();
        // A zero-length URI is dropped after logging; a null URI throws a NullPointerException
        // here.
        if (uriData.length == 0) {
            LogUtils.e("XMessageHandler", "message uri is invalid");
            return;
        }
        BleVehicleInfoResponse response = null;
        if (XEventURI.isEventUri(uriData)) {
            if (XEventURI.VEHICLE_INFO.equal(uriData)) {
                byte[] data = message.getPDUData();
                try {
                    // Each parse creates the response class by reflection and fills it from the
                    // PDU at offset 0. Any exception leaves the result null, so the message is
                    // logged and dropped.
                    final IBaseProtocol protocol = (IBaseProtocol) BleVehicleInfoResponse.class.newInstance();
                    final PackageConverter converter = new PackageConverter();
                    protocol.byte2proto(data, 0, sn);
                    if (protocol instanceof BleVehicleInfoResponse) {
                        response = (BleVehicleInfoResponse) protocol;
                    }
                } catch (Exception e) {
                    LogUtils.e("XMessageHandler", "parse vehicle info error..." + e.toString());
                }
                if (response == null) {
                    LogUtils.e("XMessageHandler", "parse vehicle info error, response is null");
                    return;
                }
                new BleConstants();
                // Empty vehicle info is dropped; otherwise its data goes to a VehicleInfoParseTask
                // posted to the SerialHandlerThread instead of being parsed here.
                if (response.getData() == null || response.getData().length == 0) {
                    LogUtils.e("BleVehicleInfoProcessor", "车辆信息返回数据为空");
                    return;
                }
                SerialHandlerThread.getInstance().post(new VehicleInfoParseTask(sn, response.getData()));
            } else if (XEventURI.SMART_UNLOCK_FROZEN.equal(uriData)
                    || XEventURI.BLE_KEY_STUDY.equal(uriData)
                    || XEventURI.TJECU_INFO.equal(uriData)
                    || XEventURI.BLE_DOCTOR.equal(uriData)) {
                // The four URIs SMART_UNLOCK_FROZEN, BLE_KEY_STUDY, TJECU_INFO and BLE_DOCTOR
                // share BleVehicleEventResponse, which gets sn as its VIN before onEventNotify.
                BleVehicleEventResponse eventResponse = null;
                byte[] data = message.getPDUData();
                try {
                    IBaseProtocol protocol = (IBaseProtocol) BleVehicleEventResponse.class.newInstance();
                    PackageConverter converter = new PackageConverter();
                    protocol.byte2proto(data, 0, sn);
                    if (protocol instanceof BleVehicleEventResponse) {
                        eventResponse = (BleVehicleEventResponse) protocol;
                    }
                } catch (Exception e) {
                    LogUtils.e("XMessageHandler", "parse vehicle event error..." + e.toString());
                }
                if (eventResponse == null) {
                    LogUtils.e("XMessageHandler", "parse vehicle event error, response is null");
                } else {
                    eventResponse.setVin(sn);
                    eventResponse.onEventNotify();
                }
            } else if (!XEventURI.ALERT_EVENT.equal(uriData) && !XEventURI.BLE_VBOX_VERSION.equal(uriData)) {
                // Reached by event URIs that match none of the checks above and are neither
                // ALERT_EVENT nor BLE_VBOX_VERSION. Counter events get their own response type;
                // all others fall to the generic parser.
                if (XEventURI.BLE_COUNTER_EVENT.equal(uriData)) {
                    BleReceiveCounterResponse response2 = null;
                    byte[] data = message.getPDUData();
                    try {
                        IBaseProtocol protocol = (IBaseProtocol) BleReceiveCounterResponse.class.newInstance();
                        PackageConverter converter = new PackageConverter();
                        protocol.byte2proto(data, 0, sn);
                        if (protocol instanceof BleReceiveCounterResponse) {
                            response2 = (BleReceiveCounterResponse) protocol;
                        }
                    } catch (Exception e) {
                        LogUtils.e("XMessageHandler", "parse receive counter error..." + e.toString());
                    }
                    if (response2 == null) {
                        LogUtils.e("XMessageHandler", "parse receive counter error, response is null");
                    } else {
                        response2.setVin(sn);
                        response2.onEventNotify();
                    }
                } else {
                    try {
                        // On the generic path, BleCommonParseUtil parses the whole message and the
                        // result goes to the connection for sn. Any exception, such as a null from
                        // get(sn), is only logged.
                        BleCommonParseUtil commonParseUtil = (new BleCommonParseUtil(sn, message)).parseXMessage();
                        VehicleConnectManager.getInstance().get(sn)
                                .onReceiveVehicleSingle(sn, message.getUriData(), commonParseUtil.getData());
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtils.w("XMessageHandler", "BleCommonParseUtil.parseXMessage " + Log.getStackTraceString(e));
                    }
                }
            } else {
                // ALERT_EVENT and BLE_VBOX_VERSION both land here and are parsed as
                // BleVehicleAlertResponse.
                byte[] data = message.getPDUData();
                BleVehicleAlertResponse alertResponse = null;
                try {
                    IBaseProtocol protocol = (IBaseProtocol) BleVehicleAlertResponse.class.newInstance();
                    PackageConverter converter = new PackageConverter();
                    protocol.byte2proto(data, 0, sn);
                    if (protocol instanceof BleVehicleAlertResponse) {
                        alertResponse = (BleVehicleAlertResponse) protocol;
                    }
                } catch (Exception e) {
                    LogUtils.e("XMessageHandler", "parse vehicle alert error..." + e.toString());
                }
                if (alertResponse == null) {
                    LogUtils.e("XMessageHandler", "parse vehicle alert error, response is null");
                } else {
                    alertResponse.setVin(sn);
                    alertResponse.onEventNotify();
                }
            }
        } else {
            // A message that is not an event is a reply: its destination transaction id is looked
            // up against the queued requests' source ids.
            short id = message.getDestTransactionId();
            // The factory entry for sn must be an XMessageQueue, or the cast throws; a null entry
            // throws at the lookup.
            XMessageQueue timeQueue = (XMessageQueue) AltTransportChannelFactory.getInstance().get(sn);
            XMessage request = timeQueue.findBySourceTransactionId(id);
            // A reply with no matching request is logged and dropped.
            if (request == null) {
                LogUtils.e("XMessageHandler", "no request，discard the response");
                return;
            }

            // Requests flagged by isToDumped keep their state and get no callback; the try only
            // guards building the log text.
            if (request.isToDumped()) {
                try {
                    LogUtils.e("XMessageHandler", "request is dumped，discard the response  request.DestId:" + request.getDestTransactionId() +
                            " request.SourceId:" + request.getSourceTransactionId() +
                            " request.State:" + request.getState() +
                            " request.uri:" + ByteTools.hexBytes2String(request.getUriData()) + " response " + ByteTools.hexBytes2String(message.getPDUData()));
                } catch (Exception e) {
                    LogUtils.e("XMessageHandler", "request.isToDumped " + Log.getStackTraceString(e));
                }
                return;
            }
            IBaseProtocol protocol;
            try {
                final PackageConverter converter = new PackageConverter();

                byte[] data = message.getPDUData();
                // The request's clsResponse sets the reply type. On a parse failure the responser
                // gets error 8999, with the message and ResultCode error code taken from a
                // BleBizException when one was thrown. The request then moves to state 40, which
                // MessageLooper removes on its next pass.
                protocol = request.clsResponse.newInstance();
                protocol.byte2proto(data, 0, sn);
            } catch (Exception e) {
                LogUtils.i("XMessageHandler", "onReceiveResponse " + e.toString());
                QuaririaException quaririaException = QuaririaException.get(8999);
                if (e instanceof BleBizException) {
                    quaririaException.setErrorMsg(((BleBizException) e).getErrorMessage());
                    quaririaException.setErrorCode(ResultCode.getErrorCode(((BleBizException) e).getResReason(), ResultCode.Fail.class));
                }

                request.responser.onError(quaririaException);
                request.updateState(40);
                return;
            }
            // A control reply with result 4 or 6 moves the request to state 30, which
            // MessageLooper removes only when canDestroy allows. Any other result, and any other
            // reply type, gives state 40. For example, result 6 gives state 30 and result 0 gives
            // state 40.
            if (protocol instanceof BleVehicleControlResponse) {
                byte status = ((BleVehicleControlResponse) protocol).getResult();

                if (status != 4 && status != 6) {
                    request.updateState(40);
                } else {
                    request.updateState(30);
                }
            } else {
                request.updateState(40);
            }

            // onSuccess follows the state update, so it runs for state-30 and state-40 requests
            // alike.
            request.responser.onSuccess(protocol);
        }
    }
}
