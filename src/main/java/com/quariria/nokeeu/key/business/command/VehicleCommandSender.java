/*
 * Validates and dispatches vehicle control commands, routing their progress events to listeners.
 * sendWithListener checks the command, runs a login and BLE precheck, confirms the vehicle is
 * connected, and only then passes the command to a CommandSender with a freshly built
 * VehicleCommandHandler. Each handler forwards send events to the per-call send listener when one
 * was given, and all other events to the shared commandListener, which it reads at event time.
 * When compatListener is set, the handler converts events instead of forwarding them to either
 * listener.
 */
package com.quariria.nokeeu.key.business.command;

import com.quariria.environment.EnvironmentService;
import com.quariria.nokeeu.key.business.bean.QuaririaVehicleCommand;
import com.quariria.nokeeu.key.business.bean.QuaririaVehicleCommandResponse;
import com.quariria.nokeeu.key.business.connect.VehicleConnectManager;
import com.quariria.nokeeu.key.compat.stone.business.command.check.CommandPrecheck;
import com.quariria.nokeeu.key.compat.stone.business.command.sender.CommandSender;
import com.quariria.nokeeu.key.compat.stone.business.bean.VckCommandBean;
import com.quariria.nokeeu.key.compat.stone.business.callback.VehicleCallback;
import com.quariria.nokeeu.key.compat.stone.business.callback.VehicleCommandHandler;
import com.quariria.nokeeu.key.components.implementation.log.LogUtils;
import com.quariria.nokeeu.key.exception.QuaririaException;
import com.quariria.nokeeu.key.listener.VehicleCommandListener;
import com.quariria.nokeeu.key.listener.VehicleCommandSendListener;

import java.util.ArrayList;

/**
 * @Description: 车辆控制发送器
 */
public class VehicleCommandSender {
    /**
     * Eagerly created singleton, so every caller shares one command listener.
     */
    private static VehicleCommandSender instance = new VehicleCommandSender();
    /**
     * Default listener for execution events, and for send events of calls made without a send
     * listener; handlers read this field each time an event arrives.
     */
    private VehicleCommandListener commandListener = new VehicleCommandListener();
    /**
     * Only the initial handler is built from this value; later handlers take the listener passed
     * to sendWithListener, and this field is then overwritten with it.
     */
    private VehicleCommandSendListener sendListener = new VehicleCommandSendListener();
    // 兼容旧版的监听，设置后回调只做结果转换
    private VehicleCallback compatListener = null;

    public static VehicleCommandSender getInstance() {
        return instance;
    }

    private VehicleCommandSender() {

    }

    /**
     * 发送车控
     */
    public final void send(QuaririaVehicleCommand command) {
        sendWithListener(command, null);
    }

    /**
     * Copies only the VIN and command code into the legacy bean; other response fields are not
     * carried over.
     */
    public static VckCommandBean toVckCommandBean(QuaririaVehicleCommandResponse response) {
        VckCommandBean vckCommandBean = new VckCommandBean();
        vckCommandBean.setVin(response.getVin());
        vckCommandBean.setCommand(response.getCommandCode());
        return vckCommandBean;
    }

    /**
     * Handler built for the latest call; the invalid-command failure of the next call goes here.
     */
    private VehicleCommandHandler callback = newCallback(sendListener);

    /**
     * Each CommandSender gets its own handler holding its own send listener, so a later send does
     * not change where an earlier command's send events go.
     */
    private VehicleCommandHandler newCallback(final VehicleCommandSendListener sendListener) {
        // The anonymous handler captures the sendListener parameter but reads commandListener and
        // compatListener from the enclosing singleton, so setCommandListener affects handlers
        // already built.
        return new VehicleCommandHandler() {
        @Override
        public void handleResponse(QuaririaVehicleCommandResponse response) {
            if (compatListener != null) {
                toVckCommandBean(response);
            } else {
                // A raw handleResponse is reported as an execute success.
                commandListener.onExecuteSuccess(response);
            }
        }

        @Override
        public void onSendSuccess(QuaririaVehicleCommandResponse response) {
            if (compatListener != null) {
                toVckCommandBean(response);
            } else {
                // A call made through send passes a null listener, so its send events fall back to
                // commandListener.
                if (sendListener != null) {
                    sendListener.onSendSuccess(response);
                } else {
                    commandListener.onSendSuccess(response);
                }
            }
        }

        @Override
        public void onSendFail(QuaririaVehicleCommandResponse response, QuaririaException e) {
            if (compatListener != null) {
                toVckCommandBean(response);
                e.toVckException();
            } else {
                if (sendListener != null) {
                    sendListener.onSendFail(response, e);
                } else {
                    commandListener.onSendFail(response, e);
                }
            }
        }

        @Override
        public void onExecuteSuccess(QuaririaVehicleCommandResponse response) {
            if (compatListener != null) {
                toVckCommandBean(response);
                new ArrayList<Integer>();
            } else {
                commandListener.onExecuteSuccess(response);
            }
        }

        @Override
        public void onExecuting(QuaririaVehicleCommandResponse response) {
            if (compatListener != null) {
                toVckCommandBean(response);
            } else {
                commandListener.onExecuting(response);
            }
        }

        @Override
        public void onExecuteFail(QuaririaVehicleCommandResponse response, QuaririaException e) {
            if (compatListener != null) {
                toVckCommandBean(response);
                e.toVckException();
            } else {
                commandListener.onExecuteFail(response, e);
            }
        }

        // Raw command data is requested only when no compat listener is set and commandListener is
        // present and asks for it; otherwise false.
        @Override
        public boolean isEnableCommandRawDataReturn() {
            if (compatListener != null) {

            } else {
                if (commandListener != null) {
                    return commandListener.isEnableCommandRawDataReturn();
                }
            }
            return false;
        }

        @Override
        public void onReceiveCommandRawData(byte[] commandRawData, QuaririaException e) {
            if (compatListener != null) {

            } else {
                if (commandListener != null) {
                    commandListener.onReceiveCommandRawData(commandRawData, e);
                }
            }
        }
    };
    }

    public final void sendWithListener(QuaririaVehicleCommand command, VehicleCommandSendListener listener) {
        // 校验车辆控制对象是否为 null 或者是否支持当前的车辆协议，不支持，直接返回
        if (command == null || !command.isValid()) {
            LogUtils.e(VehicleCommandSender.class, "当前车控不支持");
            // The handler used here is the one from the previous call, because a new one is built
            // only after this check passes; code 3000 marks an invalid or null command.
            callback.onSendFail(
                    new QuaririaVehicleCommandResponse().init(command),
                    new QuaririaException(3000,
                            "当前车控不支持，请检查后再发送")
            );
            return;
        }

        // 检查车控发送的前置要求
        QuaririaException exception = new CommandPrecheck()
                .requireLogin()
                .requireBle()
                .validate(EnvironmentService.INSTANCE.getAppContext());

        // The new handler is stored before the precheck result is used, so a precheck failure, and
        // the invalid-command failure of the next call, reach this call's listener.
        this.sendListener = listener;
        VehicleCommandHandler handler = newCallback(listener);
        this.callback = handler;
        // A non-null result means the login or BLE requirement failed; the exception from the
        // precheck is passed on as is.
        if (exception != null) {
            handler.onSendFail(new QuaririaVehicleCommandResponse().init(command), exception);
            return;
        }

        String vin = command.getVin();

        //当前车辆未连接，不发送车控
        if (!VehicleConnectManager.getInstance().get(vin).isConnected()) {
            LogUtils.i(VehicleCommandSender.class, "发送车控失败，车辆未连接");
            // Code 4006 reports that the connection for this VIN is not up; nothing is sent.
            handler.onSendFail(new QuaririaVehicleCommandResponse().init(command),
                    new QuaririaException(4006));
            return;
        }

        // 准备好了 走发送
        new CommandSender().setCommand(command)
                .setListener(handler)
                .send();
    }

    /**
     * Replaces the listener for all later events, including those of commands already in flight,
     * since handlers read the field when each event fires.
     */
    public final void setCommandListener(VehicleCommandListener listener) {
        this.commandListener = listener;
    }
}
