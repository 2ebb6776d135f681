package com.quariria.nokey.ui.home

import app.common.core.data.Repository
import app.common.core.inject.Injection
import com.quariria.nokey.architecture.base.BaseViewModel
import d.o.t

class HomeViewModel : BaseViewModel() {
    /**
     * The repository is created on first access, not when the view model is built.
     */
    val repository: Repository by lazy { Injection.provideRepository() }
    val MyWebsiteLiveData = t<Any>()
    val UsedWebLiveData = t<Any>()
}
