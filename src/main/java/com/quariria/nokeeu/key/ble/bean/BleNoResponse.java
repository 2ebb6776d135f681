package com.quariria.nokeeu.key.ble.bean;

import com.quariria.nokeeu.key.ble.bean.recv.BleBaseResponse;

/**
 * 没有专用应答类的请求所用的应答，只解析 uri.
 */
public class BleNoResponse extends BleBaseResponse {
}
