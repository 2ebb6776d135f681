/*
 * Builds the signed body of a bind verification message from a hex signature string and a VIN.
 * proto2byte picks the V1 or V2 layout by the configured GATT version. Both layouts take the tag,
 * and V2 also the mask, from the special command value looked up for 0x054C. The packed bytes and
 * the VIN then go to SecureInitHelper for signing. setSignature and setVin must be called before
 * proto2byte; with the default empty strings the packed body is empty.
 */
package com.quariria.key.ble.bean.send;

import com.quariria.key.ble.bean.recv.BleBindVerifyResponse;
import com.quariria.key.business.protocol.annotation.Command;
import com.quariria.key.business.protocol.annotation.ProtocolSpec;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.config.SDKConfigManager;
import com.quariria.key.config.vehiclecommand.special.SpecialCommand;
import com.quariria.key.secure.SecureInitHelper;
import com.quariria.key.secure.result.SecureResult;
import com.quariria.key.tools.ByteTools;

/**
 * One request class serves command 0x04 and command 0x06 with type 1, and its replies are parsed
 * as BleBindVerifyResponse.
 */
@ProtocolSpec(commands = {
        @Command(id = 0x04),
        @Command(id = 0x06, type = 1)
},
        response = BleBindVerifyResponse.class)
public class BleBindVerifyRequest extends BleBaseRequest {
    // Hex text decoded at pack time; a null or empty decode makes both layouts return an empty
    // body.
    public String signature = "";
    // Passed as the first argument to SecureInitHelper.signData.
    public String vin = "";

    private String getSignature() {
        return signature;
    }

    private String getVin() {
        return vin;
    }

    /**
     * 按照协议封装数据部分 V2版本
     */
    private byte[] packageData() {

        byte[] data = new byte[0];
        byte[] signatureBytes = ByteTools.hexStringToBytes(getSignature());
        if (signatureBytes == null || signatureBytes.length == 0) {
            return data;
        }
        // V2 layout is tag, length byte, mask, signature, where the length counts the mask plus
        // the signature. Example: a 64-byte signature gives a 67-byte body whose second byte is 65
        // (0x41).
        int signLength = signatureBytes.length;
        int packageLength = signLength + 3;
        data = new byte[packageLength];
        int index = 0;

        byte[] commandBytes = ByteTools.hexStringToBytes(SpecialCommand.getValue(0x054C, SDKConfigManager.getGattVersion()));
        // V2 reads index 2 of the command value, so fewer than three bytes returns an empty body
        // instead of indexing past the end.
        if (commandBytes == null || commandBytes.length < 3) {
            return new byte[0];
        }
        data[index++] = commandBytes[0];//tag
        // Only the low eight bits are kept, so the length is exact only for signatures under 255
        // bytes.
        data[index++] = (byte) (signLength + 1);//长度
        data[index++] = commandBytes[2];//mask
        System.arraycopy(signatureBytes, 0, data, index, signLength);//签名
        return data;
    }

    /**
     * 按照协议封装数据部分 V1版本
     */
    private byte[] packageDataV1() {
        byte[] data = new byte[0];
        byte[] signatureBytes = ByteTools.hexStringToBytes(getSignature());
        if (signatureBytes == null || signatureBytes.length == 0) {
            return data;
        }

        int signLength = signatureBytes.length;
        // V1 has no mask byte: tag, a length equal to the signature length alone, then the
        // signature. A 64-byte signature gives 66 bytes with 0x40 as the length.
        int packageLength = signLength + 2;
        data = new byte[packageLength];
        int index = 0;

        byte[] commandBytes = ByteTools.hexStringToBytes(SpecialCommand.getValue(0x054C, SDKConfigManager.getGattVersion()));
        if (commandBytes == null || commandBytes.length == 0) {
            return new byte[0];
        }
        data[index++] = commandBytes[0];//tag
        data[index++] = (byte) signLength;//长度
        System.arraycopy(signatureBytes, 0, data, index, signLength);//签名
        return data;
    }

    @Override
    public byte[] proto2byte() {
        byte[] data;
        // Version 1 selects the V1 layout; every other value, such as 0 or 3, selects V2.
        if(SDKConfigManager.getGattVersion() == 1){
            data = packageDataV1();
        }else{
            data = packageData();
        }

        LogUtils.i(BleBindVerifyRequest.class, "" + ByteTools.hexBytes2String(data));

        byte[] signatureBytes = data;
        SecureInitHelper.init();
        // Even an empty packed body is passed to signData.
        SecureResult result = SecureInitHelper.signData(getVin(), data);

        // When signing fails, the unsigned packed bytes are returned instead.
        if (result.isSuccess()) {
            signatureBytes = (byte[]) result.getResult();
        }

        return signatureBytes;
    }

    @Override
    public void byte2proto(byte[] result, int bodyStart, String vin) {

    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
