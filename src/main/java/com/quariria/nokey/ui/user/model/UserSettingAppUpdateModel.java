/*
 * Holds two observable values for an app-update screen, the fetched version bean and a message
 * string; each getter returns the same MutableLiveData instance, so posters and observers share
 * it.
 */
package com.quariria.nokey.ui.user.model;

import androidx.lifecycle.MutableLiveData;

import com.quariria.nokey.app.base.AppViewModel;
import com.quariria.nokey.network.entity.AppVersionBean;

public final class UserSettingAppUpdateModel extends AppViewModel {

    private final MutableLiveData<AppVersionBean> appVersion = new MutableLiveData<>();

    private final MutableLiveData<String> updateMessage = new MutableLiveData<>();

    public final MutableLiveData<AppVersionBean> getAppVersion() {
        return appVersion;
    }

    public final MutableLiveData<String> getUpdateMessage() {
        return updateMessage;
    }
}
