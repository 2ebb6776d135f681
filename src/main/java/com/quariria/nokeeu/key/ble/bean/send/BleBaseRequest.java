/*
 * Base for outgoing BLE requests, giving default protocol values and two framing helpers.
 * withSignature appends a tagged signature block that DKTAHelper creates for a vin, and withUri
 * prefixes the stored uri bytes. Only generateUri fills the uri field, and only this class's own
 * proto2byte runs it. A subclass that overrides proto2byte without calling it leaves uri empty,
 * and withUri then returns a plain copy of the data.
 */
package com.quariria.nokeeu.key.ble.bean.send;

import com.quariria.nokeeu.key.ble.bean.IBaseProtocol;
import com.quariria.nokeeu.key.ble.bean.ITimeoutProtocol;
import com.quariria.nokeeu.key.business.command.CommandByteLookup;
import com.quariria.nokeeu.key.business.protocol.ProtocolSpec;
import com.quariria.nokeeu.key.components.dependence.dkble.exception.BleBizException;
import com.quariria.nokeeu.key.components.implementation.log.LogUtils;
import com.quariria.nokeeu.key.config.SDKConfigManager;
import com.quariria.nokeeu.key.security.DKTAHelper;
import com.quariria.nokeeu.key.security.bean.TAResult;

/**
 * 基本请求协议类 *
 */
public class BleBaseRequest implements IBaseProtocol, ITimeoutProtocol {
    /**
     * Tag byte that marks the appended signature block.
     */
    protected static final byte DATA_SIGNATURE = 0x21;

    /**
     * 转换uri为byte *
     */
    protected byte[] uri = new byte[0];

    private void generateUri() {
        byte[] uri = getMessageUri();
        // A non-empty uri from getMessageUri wins. Otherwise a two-byte uri is built from zero and
        // the command byte looked up from this class's ProtocolSpec annotation and the current
        // GATT version. This class's getMessageUri returns an empty array, so the fallback applies
        // unless a subclass overrides it.
        if (null != uri && uri.length > 0) {
            this.uri = uri;
        } else {
            this.uri = new byte[2];
            this.uri[0] = 0x00;
            this.uri[1] = CommandByteLookup.lookupByte(getClass().getAnnotation(ProtocolSpec.class),
                    SDKConfigManager.getGattVersion());
        }
    }

    public byte[] withSignature(String vin, byte[] data) {
        byte[] signature;

        TAResult result = DKTAHelper.getInstance().createSignature(vin, data);
        signature = new byte[0];
        if (result.isSuccess()) {
            signature = (byte[]) result.getResData();
        } else {
            LogUtils.e(BleBaseRequest.class.getSimpleName(), "生成签名数据时出错");
        }
        byte[] withSignature = new byte[0];
        // The block is length, tag, then signature, and the length counts the tag: a 64-byte
        // signature gives 0x41, 0x21 and the 64 bytes. When signing fails the block is empty and
        // the result equals the input.
        if (signature.length > 0) {
            withSignature = new byte[2 + signature.length];
            withSignature[0] = (byte) (signature.length + 1);
            withSignature[1] = DATA_SIGNATURE;
            System.arraycopy(signature, 0, withSignature, 2, signature.length);
        }
        byte[] merged = new byte[data.length + withSignature.length];
        System.arraycopy(data, 0, merged, 0, data.length);
        System.arraycopy(withSignature, 0, merged, data.length, withSignature.length);

        return merged;
    }

    /**
     * 在数据前拼接uri *
     */
    public byte[] withUri(byte[] data) {
        byte[] merged = new byte[uri.length + data.length];
        System.arraycopy(uri, 0, merged, 0, uri.length);
        System.arraycopy(data, 0, merged, uri.length, data.length);
        return merged;
    }

    @Override
    public int getMessageType() {
        return 0;
    }

    @Override
    public byte[] getMessageUri() {
        return new byte[0];
    }
    @Override
    public void byte2proto(byte[] bytes, int length, String channelId) throws BleBizException {

    }

    @Override
    public long getTimeoutMillisecond() {
        return 0;
    }

    @Override
    public byte[] proto2byte() {
        generateUri();
        return new byte[0];
    }
}
