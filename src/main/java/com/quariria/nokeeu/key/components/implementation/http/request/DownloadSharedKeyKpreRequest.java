/*
 * Request for operation 14 whose parameters are the encrypted Gson serialization of a ParamBuilder
 * holding the vin.
 */
package com.quariria.nokeeu.key.components.implementation.http.request;

import com.quariria.nokeeu.key.builder.ParamBuilder;

public class DownloadSharedKeyKpreRequest extends BaseRequest {

    public DownloadSharedKeyKpreRequest(String vin) {
        // The base constructor has already set operation through initOperation before the lines
        // below run.
        super();

        ParamBuilder paramBuilder = new ParamBuilder()
                .setValue(vin);
        String parameter = encryptParameter(paramBuilder);
        setParameters(parameter);
    }


    @Override
    public String initOperation() {
        return "14";
    }
}
