/*
 * Passes outgoing data and special commands to a bound Bluetooth plugin and hands each incoming
 * packet unchanged to one listener, with no framing or reassembly. bindBluetoothPlugin registers
 * the shared singleton as the plugin's data listener, so it must be called before data flows.
 * Sends are skipped while no plugin is bound.
 */
package com.example.kydzremotegenerator.model;

import com.example.kydzremotegenerator.callback.BlueDataExchangerListener;
import com.example.kydzremotegenerator.callback.BluetoothPlugin;
import com.example.kydzremotegenerator.entity.SimpleBlueExchanger;

public class TIDataExchangeImpl extends SimpleBlueExchanger {
    /**
     * Created lazily by getInstance and shared by all callers.
     */
    public static TIDataExchangeImpl instance;
    public static TIDataExchangeImpl getInstance() {
        if (instance == null)
            instance = new TIDataExchangeImpl();
        return instance;
    }

    public BlueDataExchangerListener mDataListener;

    public BluetoothPlugin mPlugin;
    /**
     * 绑定BLE接口对象
     */
    public void bindBluetoothPlugin(BluetoothPlugin plugin){
        this.mPlugin = plugin;
        if (mPlugin != null){
            mPlugin.setBluetoothDataListener(instance);
        }
    }

    @Override
    public void sendData(byte[] data) {
        if (mPlugin != null){
            mPlugin.sendData(data);
        }
    }

    /**
     * 发送特殊的控制指令
     *
     * @param data 数据
     */
    @Override
    public void sendSpecialControlCommand(byte[] data) {
        if (mPlugin != null){
            mPlugin.sendSpecialData(data);
        }
    }

    /**
     * 设置监听器，用于处理数据回调
     *
     * @param dataExchangerListener 监听器对象
     */
    @Override
    public void setBluExchangerListener(BlueDataExchangerListener dataExchangerListener) {
        this.mDataListener = dataExchangerListener;
    }

    /**
     * 当BLE应用层收到数据时的回调接口
     *
     * @param recData 接收到的数据包
     * @param length  接收到的数据长度
     */
    @Override
    public void OnBluetoothDataReceived(byte[] recData, int length) {
        // The length argument is not used. The listener gets the same array the plugin delivered,
        // and the packet is dropped when no listener is set.
        if (mDataListener != null){
            mDataListener.onDataReceiver(recData);
        }
    }
}
