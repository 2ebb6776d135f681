/*
 * Passes the reflective check's result back to InitBusiness. Success moves on to installing the
 * trusted app, and failure ends initialization with error 1000 carrying the message.
 */
package com.quariria.nokeeu.key.business;

import com.quariria.nokeeu.key.exception.QuaririaException;
import com.quariria.nokeeu.key.security.callback.ResultCallback;

final class TrustAppCallback implements ResultCallback
{
    private InitBusiness initBusiness;
    
    public TrustAppCallback(InitBusiness initBusiness)
    {
        this.initBusiness = initBusiness;
    }
    
    @Override
    public void onSuccess()
    {
        InitBusiness.installTrustedApp(this.initBusiness);
    }
    
    @Override
    public void onFailure(String errorMsg)
    {
        InitBusiness.notifyError(this.initBusiness, QuaririaException.get(1000, errorMsg));
    }
}
