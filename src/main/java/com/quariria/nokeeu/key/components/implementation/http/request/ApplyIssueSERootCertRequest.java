package com.quariria.nokeeu.key.components.implementation.http.request;

import com.quariria.nokeeu.key.components.implementation.http.bean.SERootCertIssueBean;

/**
 * Stand-in: the first commit lacks this class. Built from
 * RequestCenter.downloadSeRootCertWithCSR; the server's operation code for it is not in this code
 * base, so initOperation gives null and Gson leaves the operation out of the body.
 */
public class ApplyIssueSERootCertRequest extends BaseRequest {

    public ApplyIssueSERootCertRequest(String seCsr) {
        super();
        setParameters(encryptParameter(new SERootCertIssueBean().setCsr(seCsr)));
    }

    @Override
    public String initOperation() {
        return null;
    }
}
