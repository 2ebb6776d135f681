/*
 * Reassembles framed packets arriving from a Bluetooth plugin and passes each complete frame to
 * one listener. It also forwards outgoing data and special commands to the same plugin. A frame's
 * total size is the big-endian 16-bit length in bytes 4 and 5 plus 6 header bytes.
 * bindBluetoothPlugin must run before data flows, since it registers the shared singleton as the
 * plugin's data listener. Sends are silently skipped while no plugin is bound. Reassembly state
 * lives in public fields and is cleared by initPackageState after each delivered frame.
 */
package com.example.kydzremotegenerator.model;

import com.example.kydzremotegenerator.callback.BlueDataExchangerListener;
import com.example.kydzremotegenerator.callback.BluetoothPlugin;
import com.example.kydzremotegenerator.entity.SimpleBlueExchanger;

/**
 * 通信数据交换实现类
 */
public class NxpDataExchangeImpl extends SimpleBlueExchanger {
    /**
     * Created lazily on the first getInstance call; bindBluetoothPlugin registers this shared
     * object with the plugin, whichever object the method is called on.
     */
    public static NxpDataExchangeImpl instance;
    public static NxpDataExchangeImpl getInstance() {
        if (instance == null)
            instance = new NxpDataExchangeImpl();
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
     * Bytes copied into data so far for the frame being assembled; reset to 0 after each delivery.
     */
    public int hasReceivedDataLength;
    /**
     * Expected size of the frame being assembled (payload length plus 6), set from the first
     * fragment's header.
     */
    public int realDataLength;
    /**
     * True while a frame is split across several packets, which sends the next packet straight
     * into the continuation branch.
     */
    public boolean multiPackage;
    /**
     * Number of fragments taken for the current frame; while it is nonzero the buffer is not
     * reallocated.
     */
    public int curPackageIndex;
    /**
     * Buffer for the current frame; this same array is handed to the listener, and a new one is
     * allocated for the next frame.
     */
    public byte[] data;
    /**
     * Clears the counters and the split flag but leaves realDataLength and data as they were.
     */
    private void initPackageState(){
        hasReceivedDataLength = 0;
        curPackageIndex = 0;
        multiPackage = false;
    }
    /**
     * 当BLE应用层收到数据时的回调接口，处理分包的情况
     *
     * 第4、5个字节为长度，整包长度为该长度加6
     *
     * @param recData 接收到的数据包
     * @param len     未使用，长度取自数据包本身
     */
    @Override
    public void OnBluetoothDataReceived(byte[] recData, int len) {
        // The len argument is ignored; sizes come from the array and its header. Example: bytes 4
        // and 5 of 0x00 0x0A declare 10+6 = 16 bytes. A 16-byte packet is delivered at once, while
        // an 8-byte packet starts a split frame, and a following 8-byte packet completes and
        // delivers it.
        int length = recData.length;
        /** 处理分包情况*/
        if (multiPackage){
            /** 处理拼接缺失数据*/
            int lastPackageIndex = curPackageIndex;
            if (lastPackageIndex == 0){
                int payloadLength = ((recData[4] << 8) & 0xff00) | (recData[5] & 0xff);
                data = new byte[6 + payloadLength];
                realDataLength = data.length;
            }
            curPackageIndex++;
            // Bytes still missing; a fragment longer than this is cut to it, so any surplus bytes
            // in the last fragment are dropped.
            int lostDataLength = realDataLength - hasReceivedDataLength;
            if (lostDataLength > 0){
                int arrayLength = hasReceivedDataLength;
                int copyLength = (lostDataLength >= length) ? length : lostDataLength;
                System.arraycopy(recData, 0, data, arrayLength, copyLength);
                hasReceivedDataLength += copyLength;
                if (hasReceivedDataLength == realDataLength){
                    /** 数据已接收完毕*/
                    if (mDataListener != null) mDataListener.onDataReceiver(data);
                    initPackageState();
                }
            }else {
                /** 数据已经接收完毕*/
                if (mDataListener != null) mDataListener.onDataReceiver(data);
                initPackageState();
            }
            return;
        }
        // A packet shorter than 6 bytes keeps a declared length of 0, so it matches neither branch
        // below unless it is empty; an empty array is delivered as a zero-length frame.
        int recPackageLen = 0;
        if (length >= 6){
            // The masks keep both bytes unsigned, so 0x01 0xFF reads as 511 rather than a negative
            // number.
            recPackageLen = ((recData[4] << 8) & 0xff00) | (recData[5] & (0xff));
            recPackageLen += 6;
        }
        // A packet longer than its declared size falls through both branches and is discarded
        // without changing any state.
        if (length == recPackageLen){
            /** 收到1包数据*/
            data = new byte[length];
            System.arraycopy(recData, 0, data, 0, length);

            /** 通知应用层处理数据*/
            if (mDataListener != null) mDataListener.onDataReceiver(data);
            initPackageState();
        }else if (length < recPackageLen){
            /** 发生了分包*/
            multiPackage = true;
            int lastPackageIndex = curPackageIndex;
            if (lastPackageIndex == 0){
                int payloadLength = ((recData[4] << 8) & 0xff00) | (recData[5] & 0xff);
                data = new byte[6 + payloadLength];
                realDataLength = data.length;
            }
            /** 已记录第几次收到包数据*/
            curPackageIndex++;
            int lostDataLength = realDataLength - hasReceivedDataLength;
            if (lostDataLength > 0){
                int arrayLength = hasReceivedDataLength;
                int copyLength = (lostDataLength >= length) ? length : lostDataLength;
                System.arraycopy(recData, 0, data, arrayLength, copyLength);
                hasReceivedDataLength += copyLength;
                if (hasReceivedDataLength == realDataLength){
                    /** 数据已接收完毕*/
                    if (mDataListener != null) mDataListener.onDataReceiver(data);
                    initPackageState();
                }
            }else {
                /** 数据已经接收完毕*/
                if (mDataListener != null) mDataListener.onDataReceiver(data);
                initPackageState();
            }
        }
    }



    /**
     * Does nothing, so an MTU change leaves any frame in progress untouched.
     */
    @Override
    public void OnMtuChange() {

    }
}
