package com.quariria.nokeeu.key.components.implementation.http.request;

import com.quariria.nokeeu.key.components.implementation.http.bean.SerialNumbersBean;

import java.util.ArrayList;

/**
 * Stand-in: the first commit lacks this class. Built from RequestCenter.requestCertState; the
 * server's operation code for it is not in this code base, so initOperation gives null and Gson
 * leaves the operation out of the body.
 */
public class QueryCertRequest extends BaseRequest {

    public QueryCertRequest(ArrayList<String> certs) {
        super();
        setParameters(encryptParameter(new SerialNumbersBean().setSerialNumbers(certs)));
    }

    @Override
    public String initOperation() {
        return null;
    }
}
