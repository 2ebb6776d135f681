/*
 * Sends a single vehicle-control command over the transport channel for its VIN and turns both
 * outcomes into VehicleCommandHandler calls. The caller sets a command and optionally a listener,
 * then calls send. bleCallback reports whether the request was written. responseCallback hands the
 * vehicle's decoded reply to handleResponse, which maps the result byte to success, progress or a
 * failure code. A write failure, or a signature or decryption error in the reply, disconnects that
 * VIN. The listener and command fields are read when each callback fires, not captured at send
 * time.
 */
package com.quariria.nokeeu.key.compat.stone.business.command.sender;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.quariria.nokeeu.key.ble.BleBizConnector;
import com.quariria.nokeeu.key.ble.BleConnectorFactory;
import com.quariria.nokeeu.key.ble.bean.ResultCode;
import com.quariria.nokeeu.key.ble.bean.recv.BleBaseResponse;
import com.quariria.nokeeu.key.ble.bean.recv.BleVehicleControlResponse;
import com.quariria.nokeeu.key.ble.bean.send.BleVehicleControlRequest;
import com.quariria.nokeeu.key.ble.core.BleCallback;
import com.quariria.nokeeu.key.ble.core.ResultCallback;
import com.quariria.nokeeu.key.business.bean.QuaririaVehicleCommand;
import com.quariria.nokeeu.key.business.bean.QuaririaVehicleCommandResponse;
import com.quariria.nokeeu.key.business.connect.VehicleConnectManager;
import com.quariria.nokeeu.key.compat.stone.business.callback.VehicleCommandHandler;
import com.quariria.nokeeu.key.components.dependence.dkble.exception.BleBizException;
import com.quariria.nokeeu.key.components.implementation.log.LogUtils;
import com.quariria.nokeeu.key.config.constants.QuaririaErrorCode;
import com.quariria.nokeeu.key.exception.QuaririaException;
import com.quariria.nokeeu.key.factory.AltTransportChannelFactory;
import com.quariria.nokeeu.key.tools.ByteTools;
import com.quariria.nokeeu.key.xplan.transport.XMessageQueue;

public class CommandSender {
    /**
     * Carries the decoded reply: replies go through handleResponse, while transport or decode
     * errors go straight to onExecuteFail with a response built from the current command.
     */
    private final ResultCallback<BleVehicleControlResponse> responseCallback = new ResultCallback<BleVehicleControlResponse>() {
        @Override
        public void onSuccess(BleVehicleControlResponse response) {
            LogUtils.i("CommandSender", "writeCmd onReceive " + response.toString());
            CommandSender.handleResponse(CommandSender.this, response);
        }

        @Override
        public void onError(QuaririaException exception) {
            LogUtils.i("CommandSender", "writeCmd onFail " + exception.toString());
            CommandSender.getListenerOrNoop(CommandSender.this).onExecuteFail(CommandSender.buildResponse(CommandSender.this), exception);
        }
    };
    private VehicleCommandHandler listener;
    private QuaririaVehicleCommand command;
    /**
     * Reports only the write of the request: success means the command was sent, not executed.
     * Error code 100 becomes an execution failure 3002, and any other code a send failure 5007. In
     * both cases the connection for the command's VIN is then closed.
     */
    private final BleCallback bleCallback = new BleCallback() {
        @Override
        public void onSuccess(byte[] data) {
            CommandSender.getListenerOrNoop(CommandSender.this).onSendSuccess(CommandSender.buildResponse(CommandSender.this));
        }

        @Override
        public void onError(BleBizException e) {
            if (e.getErrorCode() == 100) {
                CommandSender.getListenerOrNoop(CommandSender.this).onExecuteFail(CommandSender.buildResponse(CommandSender.this), new QuaririaException(3002));
            } else {
                CommandSender.getListenerOrNoop(CommandSender.this).onSendFail(CommandSender.buildResponse(CommandSender.this), new QuaririaException(5007));
            }
            CommandSender.disconnectVehicle2(CommandSender.getCommand(CommandSender.this).getVin());
        }
    };

    /**
     * A null or empty VIN is skipped; otherwise the connection registered for that VIN is told to
     * disconnect.
     */
    public static void disconnectVehicle2(String vin) {
        if (!TextUtils.isEmpty(vin)) {
            VehicleConnectManager.getInstance().get(vin).disconnectVehicle(vin);
        }
    }

    /**
     * A fresh response object initialised from the sender's current command is built on every
     * call, so listeners never share one instance.
     */
    public static QuaririaVehicleCommandResponse buildResponse(CommandSender sender) {
        return new QuaririaVehicleCommandResponse().init(sender.command);
    }

    public static QuaririaVehicleCommand getCommand(CommandSender sender) {
        return sender.command;
    }

    /**
     * Replies of any other type fail with 8999; only vehicle-control replies carry the result and
     * reason bytes used below.
     */
    public static void handleResponse(CommandSender sender, BleBaseResponse response) {
        if (response instanceof BleVehicleControlResponse) {
            int errorCode;
            BleVehicleControlResponse vehicleControlResponse = (BleVehicleControlResponse) response;
            vehicleControlResponse.getData();

            byte result = response.getResult();
            byte reason = vehicleControlResponse.getReason();

            QuaririaVehicleCommandResponse quaririaResponse = buildResponse(sender);
            quaririaResponse.setResult(result);
            quaririaResponse.setReason(reason);

            // For example, result 3 whose reason maps to 5115 reports onExecuteFail and then
            // disconnects. Result 5 is treated like 0. Result 4 calls no listener and is only
            // logged. Any other byte, including negative ones, fails with 9999.
            switch (result) {
                case 0:
                    errorCode = 0;
                    getListenerOrNoop(sender).onExecuteSuccess(quaririaResponse);

                    break;
                case 1:
                    ResultCode.SuccessWithNotice.getNotice(reason);
                    errorCode = 0;
                    // A success with notice goes to the listener's handleResponse rather than
                    // onExecuteSuccess.
                    getListenerOrNoop(sender).handleResponse(quaririaResponse);

                    break;
                case 3:
                    errorCode = ResultCode.getErrorCode(reason, ResultCode.Fail.class);
                    getListenerOrNoop(sender).onExecuteFail(quaririaResponse, new QuaririaException(errorCode));
                    // signature or decryption errors drop the connection
                    if (errorCode == 5115 || errorCode == 5116) {
                        LogUtils.i("CommandSender", "车控失败，遇到签名/解密错误，主动断开连接: " + QuaririaErrorCode.getErrorCodeDes(errorCode));
                        disconnectVehicle2(getCommand(sender).getVin());
                    }
                    break;
                case 2:
                    // The same reason byte is translated through a different table than in case 3,
                    // so the two results can yield different codes for one reason.
                    errorCode = ResultCode.getErrorCode(reason, ResultCode.ConditionNotEnough.class);
                    getListenerOrNoop(sender).onExecuteFail(quaririaResponse, new QuaririaException(errorCode));

                    break;
                case 5:
                    errorCode = 0;
                    getListenerOrNoop(sender).onExecuteSuccess(quaririaResponse);
                    break;
                case 6:
                    errorCode = 0;
                    getListenerOrNoop(sender).onExecuting(quaririaResponse);

                    break;
                case 4:
                    errorCode = 0;
                    break;
                default:
                    errorCode = 9999;
                    getListenerOrNoop(sender).onExecuteFail(quaririaResponse, new QuaririaException(errorCode));
                    break;
            }

            // Logged for every result, including 4, after the listener has already been called.
            LogUtils.i("CommandSender", "车控结果: " + result + ", errCode : " + errorCode + ", reason : " + reason + ", description : " + QuaririaErrorCode.getErrorCodeDes(errorCode));

        } else {
            getListenerOrNoop(sender).onExecuteFail(new QuaririaVehicleCommandResponse().init(getCommand(sender)), new QuaririaException(8999));
        }
    }

    /**
     * With no listener set, a new VehicleCommandHandler is created on each call, so nothing is
     * kept between reports.
     */
    public static VehicleCommandHandler getListenerOrNoop(CommandSender sender) {
        return sender.listener == null ? new VehicleCommandHandler() : sender.listener;
    }

    public final CommandSender setListener(VehicleCommandHandler listener) {
        this.listener = listener;
        return this;
    }

    public final CommandSender setCommand(QuaririaVehicleCommand command) {
        this.command = command;
        return this;
    }

    /**
     * The command is mandatory; the listener may stay unset.
     */
    public final void send() {
        if (command == null) {
            throw new IllegalArgumentException("You must set one command");
        }

        StringBuilder sb = new StringBuilder()
                .append("command:").append(new Gson().toJson(this.command))
                .append(" value:").append(ByteTools.hexBytes2String(this.command.getValue()));
        LogUtils.d(CommandSender.class, sb.toString());

        String vin = command.getVin();
        // The command timeout is multiplied by 1000 to give milliseconds, so 5 becomes 5000.
        BleVehicleControlRequest request = new BleVehicleControlRequest(vin, command.getValue()).setTimeoutMillisecond(command.getTimeout() * 1000);

        // The channel for this VIN is cast to XMessageQueue, and another type throws
        // ClassCastException. Connection info is looked up only for a non-empty VIN and is
        // otherwise passed as null.
        XMessageQueue client = (XMessageQueue) AltTransportChannelFactory.getInstance().get(vin);
        client.sendProtocol(TextUtils.isEmpty(vin) ? null : ((BleBizConnector) BleConnectorFactory.getInstance().get(vin)).getConnectInfo(), request, bleCallback, responseCallback);
    }

}
