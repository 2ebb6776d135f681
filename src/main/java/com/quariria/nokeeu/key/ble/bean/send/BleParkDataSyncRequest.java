package com.quariria.nokeeu.key.ble.bean.send;

/**
 * 泊车数据同步包：type(1 字节) + len(1 字节) + 数据(10 字节) + 校验(1 字节)
 * <p>
 * 数据 Byte0 的 bit7~bit5		RPA设备状态
 * 数据 Byte0 的 bit4~bit0		手机方向
 * <p>
 * 数据 Byte1			    电池电量
 * <p>
 * 数据 Byte2 的 bit7~bit4		 状态机失败原因
 * 数据 Byte2 的 bit3~bit1		 RPA 检查请求（固定为 1）
 * <p>
 * 数据 Byte3 的 bit7~bit4		自动手势控制初始化状态
 * 数据 Byte3 的 bit3		          取消键开关状态是否有效
 * 数据 Byte3 的 bit2		          取消键开关状态
 * 数据 Byte3 的 bit1		          RPA按键开关状态是否有效
 * 数据 Byte3 的 bit0		          RPA按键开关状态
 * <p>
 * 数据 Byte4~Byte8			     预留，填 0
 * 数据 Byte9			             发送计数
 * <p>
 * 校验为数据 Byte0~Byte9 之和按位取反
 */
public class BleParkDataSyncRequest extends BleUDPPlaintextRequest {
    private int rpaDeviceStatus;
    private int direction;
    private int batteryCapacity;
    /**
     * Fixed at 1 and placed in bit1 of data byte 2.
     */
    private byte rpaCheckRequest = 0x01;
    private int rpaFailureReason;
    private int initGestureStatus;
    private int cancelBtnStatusValid;
    private int cancelBtnStatus;
    private int rpaBtnStatusValid;
    private int rpaBtnStatus;
    private int msgCounter;


    /**
     * Reserved data bytes 4-8 are always zero.
     */
    private byte[] packageByte45() {
        return new byte[]{0x00, 0x00};
    }

    private byte packageByte8() {
        return 0x00;
    }

    private byte[] packageByte67() {
        return new byte[]{0x00, 0x00};
    }

    /**
     * Only the low 8 bits of the counter are sent, so 256 wraps to 0.
     */
    private byte packageByte9() {
        return (byte) msgCounter;
    }


    @Override
    public byte[] proto2byte() {
        // The packed bytes are returned as built, with no encryption step here.
        return packageData();
    }

    private byte[] packageData() {
        // The frame is 13 bytes: type 17, then length 0x0B, which covers the 10 data bytes plus
        // the checksum. Data byte n sits at index n+2.
        byte[] data = new byte[13];
        data[0] = 17;
        data[1] = 0x0b;
        data[2] = packageByte0();
        data[3] = packageByte1();
        data[4] = packageByte2();
        data[5] = packageByte3();
        System.arraycopy(packageByte45(), 0, data, 6, 2);
        System.arraycopy(packageByte67(), 0, data, 8, 2);
        data[10] = packageByte8();
        data[11] = packageByte9();

        // Summing signed bytes still gives the right low 8 bits. XOR with 0xFF and the cast then
        // yield the inverted low byte, so a sum of 0x25 gives checksum 0xDA.
        int sum = 0;
        for (int i = 2; i <= 11; i++) {
            sum += data[i];
        }
        byte checkBit = (byte) (sum ^ 0xFF);
        data[12] = checkBit;
        return data;
    }


    private byte packageByte0() {
        // Fields are added, not OR-ed, so a status over 7 or a direction over 31 spills into the
        // neighbouring bits. Status 2 with direction 3 gives 0x43.
        return (byte) ((rpaDeviceStatus << 5) + direction);
    }

    private byte packageByte1() {
        return (byte) batteryCapacity;
    }

    private byte packageByte2() {
        // Failure reason 5 with the fixed check request gives 0x52.
        return (byte) ((rpaFailureReason << 4) + (rpaCheckRequest << 1));
    }

    private byte packageByte3() {
        // Gesture status 1 with all four flags set to 1 gives 0x1F.
        return (byte) ((initGestureStatus << 4) + (cancelBtnStatusValid << 3) + (cancelBtnStatus << 2) + (rpaBtnStatusValid << 1) + (rpaBtnStatus));
    }


    public void setRpaDeviceStatus(int rpaDeviceStatus) {
        this.rpaDeviceStatus = rpaDeviceStatus;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setBatteryCapacity(int batteryCapacity) {
        this.batteryCapacity = batteryCapacity;
    }

    public void setRpaFailureReason(int rpaFailureReason) {
        this.rpaFailureReason = rpaFailureReason;
    }

    public void setInitGestureStatus(int initGestureStatus) {
        this.initGestureStatus = initGestureStatus;
    }

    public void setCancelBtnStatusValid(int cancelBtnStatusValid) {
        this.cancelBtnStatusValid = cancelBtnStatusValid;
    }

    public void setCancelBtnStatus(int cancelBtnStatus) {
        this.cancelBtnStatus = cancelBtnStatus;
    }

    public void setRpaBtnStatusValid(int rpaBtnStatusValid) {
        this.rpaBtnStatusValid = rpaBtnStatusValid;
    }

    public void setRpaBtnStatus(int rpaBtnStatus) {
        this.rpaBtnStatus = rpaBtnStatus;
    }

    public void setMsgCounter(int msgCounter) {
        this.msgCounter = msgCounter;
    }

    public int getRpaBtnStatusValid() {
        return this.rpaBtnStatusValid;
    }

    public int getRpaBtnStatus() {
        return rpaBtnStatus;
    }
}
