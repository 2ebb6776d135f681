package com.quariria.nokey.command;

import com.quariria.nokeeu.key.xplan.bean.XVehicleTransmission;

public interface IBleCommand<T> {

    XVehicleTransmission buildRequest();


    /**
     * Returns Object rather than T, so callers must cast the result.
     */
    Object checkResult_IoAF18A(byte[] responseData);

}
