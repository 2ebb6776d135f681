/*
 * Adds a handleResponse hook to VehicleCommandListener that receives a vehicle command response;
 * here it does nothing until a subclass overrides it.
 */
package com.quariria.nokeeu.key.compat.stone.business.callback;

import com.quariria.nokeeu.key.business.bean.QuaririaVehicleCommandResponse;
import com.quariria.nokeeu.key.listener.VehicleCommandListener;

public class VehicleCommandHandler extends VehicleCommandListener {

    public void handleResponse(QuaririaVehicleCommandResponse response) {
    }
}
