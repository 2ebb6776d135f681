/*
 * Callback that receives the key of the changed data and the kind of change.
 */
package com.quariria.nokey.component.globalListener;

/**
 * 数据变化监听接口
 * */
public interface DataChangeListener {

    void onDataChanged(String dataKey, DataChangeType type);

}
