package com.quariria.nokeeu.key.ble.bean.send;

import androidx.annotation.NonNull;

import com.quariria.nokeeu.key.business.protocol.ProtocolOption;
import com.quariria.nokeeu.key.business.protocol.ProtocolSpec;
import com.quariria.nokeeu.key.tools.ByteTools;

/**
 * <P>描述：UDP 明文请求帧</p>
 */
@ProtocolSpec(protocols = {
        @ProtocolOption(value = 8, index = 1)
})
public class BleUDPPlaintextRequest extends BleBaseRequest {


    //region 属性

    /**
     * 数据
     */
    private byte[] data = new byte[0];


    //endregion

    //region 构造方法
    public BleUDPPlaintextRequest() {
    }
    //endregion

    //region 重载方法

    /**
     * 对象组包
     *
     * @return 帧数据
     */
    @Override
    public byte[] proto2byte() {
        // The stored bytes are sent as they are, with no TA packing and no URI. The annotation
        // declares protocol 8 at index 1 and names no response class.
        return packageData();
    }

    /**
     * 协议解析，对象解包
     */
    @Override
    public void byte2proto(byte[] data, int code, String sn) {
        //do nothing
    }

    @NonNull
    @Override
    public String toString() {
        return "BleUDPPlaintextRequest: "
                + " data = " + ByteTools.hexBytes2String(getData());
    }
    //endregion

    //region 私有方法

    /**
     * 包转数据
     *
     * @return 数据
     */
    private byte[] packageData() {
        return getData();
    }


    /**
     * 获取数据
     *
     * @return data
     */
    public byte[] getData() {
        return data;
    }

    /**
     * 设置data
     *
     * @param data data
     */
    public void setData(byte[] data) {
        // Stored by reference. A null set here is returned unchanged by proto2byte.
        this.data = data;
    }
    //endregion
}
