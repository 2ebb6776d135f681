/*
 * Keeps one shared registry that maps a serial string to its VehicleDevice, creating an empty
 * device the first time a serial is asked for.
 */
package com.quariria.nokeeu.key.xplan.vehicle;

import java.util.HashMap;

public class XVehicleManager {

    public static XVehicleManager instance = new XVehicleManager();

    public static XVehicleManager getIns() {
        if (instance == null) {
            synchronized (XVehicleManager.class) {
                if (instance == null) {
                    instance = new XVehicleManager();
                }
            }
        }
        return instance;
    }

    public HashMap<String, VehicleDevice> vehicleHashMap = new HashMap<>();

    /**
     * Synchronized so two threads asking for the same new sn get one object; later calls with that
     * sn return the same instance. HashMap accepts a null key, so a null sn gets its own device.
     */
    public synchronized VehicleDevice get(String sn) {
        if (vehicleHashMap.containsKey(sn)) {
            return vehicleHashMap.get(sn);
        }
        VehicleDevice vehicleDevice = new VehicleDevice();
        vehicleHashMap.put(sn, vehicleDevice);
        return vehicleDevice;
    }


}
