/*
 * Decodes a response whose payload, two bytes past dstOffset, is encrypted. byte2proto copies that
 * payload and decrypts it with the session key through SecureInitHelper. On success it stores the
 * plaintext in data and sets result through parseResult. Failed decryption and caught exceptions
 * are only logged, so callers then see data still null and result still 0.
 */
package com.quariria.key.ble.bean.recv;

import com.quariria.key.business.protocol.annotation.BleCommand;
import com.quariria.key.business.protocol.annotation.BleProto;
import com.quariria.key.components.dependence.dkble.exception.BleBizException;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.secure.SecureInitHelper;
import com.quariria.key.secure.bean.SecureResult;
import com.quariria.key.tools.ByteTools;

/**
 * BCM透传信息返回
 * 加密
 */
@BleProto(
    command = { @BleCommand(value = -112) })
public class BleCustomCiphertextResponse extends BleBaseResponse {
  public static final String TAG = "BleInnerCustomCiphertextResponse";
  public byte[] data = null;
  public byte result = 0;

  @Override
  public void byte2proto(byte[] src, int dstOffset, String sessionKey) throws BleBizException {
    super.byte2proto(src, dstOffset, sessionKey);
    // The payload starts two bytes after dstOffset. For example, a 10-byte src with dstOffset 4
    // gives srcOffset 6 and a 4-byte payload.
    int srcOffset = dstOffset + 2;
    int length = src.length - srcOffset;
    if (length > 0) {

      byte[] data = new byte[length];
      System.arraycopy(src, srcOffset, data, 0, data.length);

      try {
        // init sits inside the same try as decrypt, so an exception from either is logged here and
        // never reaches the caller.
        SecureInitHelper.init();
        SecureResult<byte[]> result = SecureInitHelper.decrypt(sessionKey, data);
        if (result.isSuccess()) {
          setData(result.getData());
          LogUtils.e(TAG, "parse result success : " + ByteTools.hexBytes2String(getData()));
          parseResult();
        } else {
          LogUtils.e(TAG, "parse result failed ：" + result.toString());
        }
      } catch (Exception e) {
        LogUtils.e(TAG, "parse result error : " + e.toString());
      }
    } else {
      LogUtils.e(TAG, "onReceivePack data is Empty");
    }
  }

  // Stores the fixed byte -13 without reading the decrypted data.
  private void parseResult() {
    byte result = (byte) -13;
    setResult(result);
  }

  public byte[] getData() {
    return data;
  }

  @Override
  public byte getResult() {
    return result;
  }

  public void setData(byte[] data) {
    this.data = data;
  }

  public void setResult(byte result) {
    this.result = result;
  }
}
