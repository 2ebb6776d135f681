package com.quariria.nokey.command;

import com.quariria.nokeeu.key.xplan.bean.XVehicleTransmission;

public interface IBleCommand<T> {

    XVehicleTransmission buildRequest();


    /**
     * The parsed response, or a failure.
     */
    kotlin.Result<T> checkResult(byte[] responseData);

}
