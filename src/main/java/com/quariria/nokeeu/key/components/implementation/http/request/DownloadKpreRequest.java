package com.quariria.nokeeu.key.components.implementation.http.request;

import com.quariria.nokeeu.key.builder.ParamBuilder;

/**
 * Stand-in: the first commit lacks this class. Built from RequestCenter.downloadKpre like
 * DownloadSharedKeyKpreRequest; the server's operation code for it is not in this code base, so
 * initOperation gives null and Gson leaves the operation out of the body.
 */
public class DownloadKpreRequest extends BaseRequest {

    public DownloadKpreRequest(String kpcsr) {
        super();
        setParameters(encryptParameter(new ParamBuilder().setValue(kpcsr)));
    }

    @Override
    public String initOperation() {
        return null;
    }
}
