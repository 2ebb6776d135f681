/*
 * Callback that is handed the OAID string once it can be read.
 */
package com.quariria.android.oaid.base;

public interface AppIdsUpdater {

    /**
     * 所有SDK都支持OAID标示符获取，因此OAID是必须字段。
     *
     * @param oaid
     */
    void onIdsValid(String oaid);

}
