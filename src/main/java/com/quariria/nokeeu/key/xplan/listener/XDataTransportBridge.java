package com.quariria.nokeeu.key.xplan.listener;

/**
 * 数据桥接器：按桥接 key 注册，收到对应 uri 的数据时由 onDataReturn 返回应答数据.
 */
public abstract class XDataTransportBridge {

    /**
     * 桥接 key，与请求的 uri 对应
     */
    public abstract String getBridgeKey();

    /**
     * 返回桥接数据
     *
     * @param data 请求携带的数据
     * @return 应答数据
     */
    public abstract Object onDataReturn(String data);
}
