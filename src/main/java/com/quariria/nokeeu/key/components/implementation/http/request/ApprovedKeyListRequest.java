/*
 * Request for operation 36 that carries an encrypted Gson serialization of a VinBean.
 */
package com.quariria.nokeeu.key.components.implementation.http.request;

import com.google.gson.Gson;
import com.quariria.nokeeu.key.components.implementation.http.request.bean.VinBean;
import com.quariria.nokeeu.key.security.CipherUtils;

public class ApprovedKeyListRequest extends BaseRequest {

    @Override
    public String initOperation() {
        return "36";
    }

    /**
     * Until setVin is called, parameters stays null, and Gson's toString leaves the field out.
     */
    public void setVin(String vin) {
        Gson gson = new Gson();
        String param = gson.toJson(new VinBean(vin));
        setParameters(CipherUtils.getInstance().encrypt(param));
    }
}
