package com.quariria.android.ue.base;

import android.app.Activity;
import android.view.SurfaceView;

import androidx.lifecycle.LifecycleOwner;

/**
 * Contract for the UE service. isSupport reports availability. sendData accepts either one float
 * or a float array under the same eventtype and eventid.
 */
public interface IUEService {
    /**
     * ue 是否支持
     */
    boolean isSupport();

    /**
     * 绑定生命周期
     * @param owner LifecycleOwner
     */
    void bindLifecycle(LifecycleOwner owner);

    /**
     * 发送消息 到服务
     * @param eventtype int 事件类型
     * @param eventid String 事件ID
     * @param value float
     */
    void sendData(int eventtype, String eventid, float value);
    /**
     * 发送消息 到服务
     * @param eventtype int 事件类型
     * @param eventid String 事件ID
     * @param values float[]
     */
    void sendData(int eventtype, String eventid, float[] values);
    /**
     * 发送command到UE
     * @param command String 命令
     */
    void sendConsoleCommand(String command);
    /**
     * 注册回调
     */
    void registerEventCallback(IEventCallback callback);

    /**
     * 初始化
     */
    void initActivity(Activity activity, SurfaceView surfaceView);
}
