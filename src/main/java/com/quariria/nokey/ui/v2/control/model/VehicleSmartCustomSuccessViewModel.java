/*
 * View model that holds key bytes as observable live data, plus a success flag starting at false.
 * Both are given initial values when created.
 */
package com.quariria.nokey.ui.v2.control.model;

import androidx.lifecycle.MutableLiveData;

import com.quariria.nokey.app.base.AppViewModel;

public final class VehicleSmartCustomSuccessViewModel extends AppViewModel {
    private final MutableLiveData<byte[]> keyBytes = new MutableLiveData<>(new byte[] { 0, 0, 0, 0, 0 });
    private final MutableLiveData<Boolean> successFlag = new MutableLiveData<>(false);

    public final MutableLiveData<byte[]> getKeyBytes() {
        return keyBytes;
    }
}
