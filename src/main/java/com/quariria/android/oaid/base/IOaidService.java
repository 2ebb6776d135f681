package com.quariria.android.oaid.base;

public interface IOaidService {
    /**
     * 设置标识读取对象- 必须在 getOaid 执行之前设置；
     * @param idsUpdater 标识读取对象
     */
    IOaidService setAppIdsUpdater(AppIdsUpdater idsUpdater);

    /**
     * Returns nothing; the result arrives through the AppIdsUpdater set beforehand.
     */
    void getOaid();
}
