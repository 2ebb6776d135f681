/*
 * Request for operation 60 whose parameters hold the requested certificate types, serialized and
 * encrypted through encryptParameter.
 */
package com.quariria.nokeeu.key.components.implementation.http.request;

import com.quariria.nokeeu.key.components.implementation.http.bean.CertTypesBean;

import java.util.ArrayList;

public class DownloadRootOEMCertRequest extends BaseRequest {

    @Override
    public String initOperation() {
        return "60";
    }

    public void setCertTypes(ArrayList<Integer> certTypes){
        // If serialization or encryption fails, parameters becomes the empty string.
        setParameters(encryptParameter(new CertTypesBean().setCertTypes(certTypes)));
    }
}
