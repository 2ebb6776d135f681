/*
 * Detects a change of installed version on a background executor. The version name is packed into
 * a long and compared with "current_app_version" in XConfig. On a mismatch, handleVersionDiff runs
 * first, and only then is the stored value moved to "last_app_version" and replaced, so that
 * method still sees the previous number.
 */
package com.quariria.nokey.component;

import com.quariria.android.log.LogUtils;
import com.quariria.android.utils.AppExecutors;
import com.quariria.android.utils.LiveDataExtKt;
import com.quariria.environment.EnvironmentService;
import com.quariria.environment.EnvironmentServiceExKt;
import com.quariria.nokey.architecture.cache.XConfig;
import com.quariria.nokey.ui.us.BrandUpgradeActivity;

import kotlin.text.StringsKt;

/**
 * 升级管理器：检查应用版本变化
 * */
public final class AppUpgradeManager {
    private static final String TAG = "AppUpgradeManager";
    public static final AppUpgradeManager instance = new AppUpgradeManager();

    private AppUpgradeManager() {

    }

    /**
     * 开始检查版本升级
     * */
    public void checkUpgrade() {
        // Returns at once; the check runs later on the executor from AppExecutors.
        AppExecutors.INSTANCE.singleExecutor().execute(AppUpgradeManager::checkVersionChange);
    }

    private static void checkVersionChange() {
        AppUpgradeManager instance = AppUpgradeManager.instance;
        long versionName = instance.parseVersionName();
        long currentVersion = instance.getCurrentVersion();
        // A first run also counts as a change, since nothing is stored yet and getCurrentVersion
        // falls back to 0.
        if (versionName != currentVersion) {
            //代表版本发生了变化，可能是升级版本，也可能是降级版本
            instance.handleVersionDiff();

            instance.saveLastVersion(currentVersion);
            instance.saveCurrentVersion(versionName);
        }
    }

    // 版本名按 "." 拆分，每段占两位十进制；无法解析的段按 0 计
    private long parseVersionName() {
        String versionName = EnvironmentService.INSTANCE.getVersionName();
        long result = 0L;
        // Example: "3.9.3" splits into 3, 9, 3 and accumulates 3, 309, 30903; a segment such as
        // "0-beta" fails to parse and contributes 0.
        for (String s : StringsKt.split(versionName, new String[]{"."}, false, 0)) {
            try {
                result = result * 100 + Long.parseLong(s);
            } catch (Throwable th) {
                result = result * 100;
            }
        }
        return result;
    }

    private long getCurrentVersion() {
        XConfig xConfig = XConfig.INSTANCE;
        return xConfig.getLong("current_app_version", 0);
    }

    private void saveCurrentVersion(long version) {
        XConfig.INSTANCE.saveValue("current_app_version", version);
    }

    private void saveLastVersion(long last) {
        XConfig.INSTANCE.saveValue("last_app_version", last);
    }

    private void handleVersionDiff() {
        long lastAppVersion = getCurrentVersion();

        LogUtils.INSTANCE.logi(TAG, "handleVersionDiff lastVersion:" + lastAppVersion);

        // 上一次版本在 3.0.0（含）与 3.9.3 之间时，更新品牌升级状态
        if (30000 <= lastAppVersion && lastAppVersion < 30903) {
            // Reached only when the previous number is in [30000, 30903), for example 30902 from
            // "3.9.2"; a first run reads 0 and skips this.
            boolean isNoKey = EnvironmentServiceExKt.isNoKey(EnvironmentService.INSTANCE);
            LiveDataExtKt.setValueData(BrandUpgradeActivity.Companion.getUpgradeStateData(), isNoKey);
        }
    }

}
