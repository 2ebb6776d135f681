/*
 * Keeps one process-wide map from bridge key to XDataTransportBridge and routes returned data to
 * the bridge whose key matches a uri. Bridges are added with register, looked up by dispatch and
 * dropped with unregister. The ConcurrentHashMap lets these calls come from different threads.
 */
package com.quariria.nokeeu.key.xplan.bridge;

import android.text.TextUtils;

import com.quariria.nokeeu.key.xplan.listener.XDataTransportBridge;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 桥接器注册表
 * 桥接器注册表用于保存桥接器
 */
public final class BridgeRegistry {

    private ConcurrentHashMap<String, XDataTransportBridge> bridges;
    private static BridgeRegistry instance = new BridgeRegistry();

    private BridgeRegistry() {
        this.bridges = new ConcurrentHashMap<String, XDataTransportBridge>();
    }

    public static BridgeRegistry getInstance() {
        return instance;
    }

    /**
     * 注册桥接器
     *
     * @param bridge X DataTransportBridge
     */
    public final void register(XDataTransportBridge bridge) {
        // A bridge with no key is ignored, because the key is the only way dispatch can find it.
        if (bridge == null || TextUtils.isEmpty(bridge.getBridgeKey())) {
            return;
        }

        // 替换同key的bridge
        if (this.bridges.containsKey(bridge.getBridgeKey())) {
            this.bridges.replace(bridge.getBridgeKey(), bridge);
        } else {
            this.bridges.put(bridge.getBridgeKey(), bridge);
        }

    }

    /**
     * The uri must equal the key a bridge was registered under. An unknown uri returns null, but a
     * bridge's own onDataReturn may also return null. A null uri throws, because ConcurrentHashMap
     * rejects null keys.
     */
    public final Object dispatch(String uri, String base64Response) {
        XDataTransportBridge bridge = bridges.get(uri);
        if (bridge != null) {
            return bridge.onDataReturn(base64Response);
        } else {
            return null;
        }
    }

    /**
     * 销毁桥接器
     *
     * @param bridge 桥接器
     */
    public final void unregister(XDataTransportBridge bridge) {
        if (bridge == null || TextUtils.isEmpty(bridge.getBridgeKey())) {
            return;
        }

        // Removes whatever bridge is stored under this key, even if it is a different instance
        // that replaced this one.
        this.bridges.remove(bridge.getBridgeKey());
    }

}
