/*
 * Offers a static check of whether device location is switched on, plus a location listener that
 * sends each fix to handleLocation. isLocationEnabled asks LocationManager directly on Android 9
 * and later. It falls back to the LOCATION_MODE secure setting on older versions, or when the
 * system service is null. One helper instance is created when the class loads, and its listener
 * only logs provider events.
 */
package com.quariria.nokeeu.key.compat.stone.business.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;

import com.quariria.nokeeu.key.components.implementation.log.LogUtils;
import com.quariria.nokeeu.key.exception.QuaririaException;

/**
 * 定位辅助类
 * */
public class LocationHelper {
    public static final class Token {}
    private Token token;
    static {
        new LocationHelper();
    }
    private LocationListener listener;
    private LocationManager locationManager;
    private Handler handler = new Handler();

    /**
     * 检查location是否已经打开
     * */
    public static boolean isLocationEnabled(Context context) {
        // On API 28 and later the framework reports the master location switch directly; a null
        // service falls through to the settings read below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (lm != null) {
                return lm.isLocationEnabled();
            }
        }
        int locationMode;
        // A missing setting counts as disabled: the exception is printed and false is returned.
        try {
            locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        // Any mode other than OFF, such as battery saving or high accuracy, counts as enabled.
        return locationMode != Settings.Secure.LOCATION_MODE_OFF;
    }

    private LocationHelper() {
        // Only location updates reach handleLocation; enable and status events are logged, and
        // disable events are ignored.
        this.listener = new LocationListener(){

            @Override
            public final void onLocationChanged(Location location) {
                handleLocation(LocationHelper.this, location);
            }

            @Override
            public final void onProviderDisabled(String provider) {
            }

            @Override
            public final void onProviderEnabled(String provider) {
                LogUtils.d(LocationHelper.class, "onProviderEnabled\uff1a" + provider);
            }

            @Override
            public final void onStatusChanged(String provider, int status, Bundle bundle) {
                LogUtils.d(LocationHelper.class, "onStatusChanged:" + provider);
            }
        };
    }

    /**
     * Logs either the fix or a note that the location data is empty, then branches on whether
     * location is null.
     */
    public static void handleLocation(LocationHelper helper, Location location) {
        LogUtils.i(LocationHelper.class, "获取定位信息" + (location == null ? "定位数据为空" : location.toString()));
        LocationManager locationManager = helper.locationManager;
        // 两种情况都以 NullPointerException 结束
        if (null == location) {
            new QuaririaException("定位信息为空");
            throw null;
        }
        new QuaririaException();
        throw null;
    }
}
