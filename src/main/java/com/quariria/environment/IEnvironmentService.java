package com.quariria.environment;

import android.app.Application;
import android.content.Context;

import java.util.Map;

/**
 * What the app knows about its build and runtime: context, ids, versions, build extra data, the
 * server environment and the base URLs that follow from it.
 */
public interface IEnvironmentService {

    Context getAppContext();

    Application getApplication();

    String getApplicationId();

    Map<String, String> getBuildExtraData();

    Map<String, String> getRuntimeData();

    int getVersionCode();

    String getVersionName();

    String getDeviceId();

    boolean isDebug();

    String getCloudBaseUrl();

    String getHybridBaseUrl();

    EnvTypeConstant getAppServerType();
}
