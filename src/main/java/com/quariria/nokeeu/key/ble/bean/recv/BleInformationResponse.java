package com.quariria.nokeeu.key.ble.bean.recv;

/**
 * 通信链路信息应答，只解析 uri.
 */
public class BleInformationResponse extends BleBaseResponse {
}
