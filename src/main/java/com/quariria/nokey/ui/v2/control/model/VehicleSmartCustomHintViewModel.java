/*
 * View model that holds key bytes and a visibility flag as observable live data. Each starts with
 * an initial value, so observers get data before anything is posted.
 */
package com.quariria.nokey.ui.v2.control.model;

import androidx.lifecycle.MutableLiveData;

import com.quariria.nokey.app.base.AppViewModel;

public final class VehicleSmartCustomHintViewModel extends AppViewModel {

    private final MutableLiveData<byte[]> keyBytes = new MutableLiveData<>(new byte[] { 0, 0, 0, 0, 0 });
    private final MutableLiveData<Boolean> visibleFlag = new MutableLiveData<>(false);

    public final MutableLiveData<byte[]> getKeyBytes() {
        return keyBytes;
    }

    public final MutableLiveData<Boolean> getVisibleFlag() {
        return visibleFlag;
    }
}
