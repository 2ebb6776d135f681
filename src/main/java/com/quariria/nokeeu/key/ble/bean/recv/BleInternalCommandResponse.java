package com.quariria.nokeeu.key.ble.bean.recv;

/**
 * 内部协议查询应答，只解析 uri.
 */
public class BleInternalCommandResponse extends BleBaseResponse {
}
