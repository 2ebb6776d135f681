package com.quariria.nokey.ui.me

import app.common.core.data.Repository
import app.common.core.inject.Injection
import com.quariria.nokey.architecture.base.BaseViewModel
import d.o.t

class MeViewModel: BaseViewModel() {
    /**
     * The repository is obtained on first use rather than at construction.
     */
    val repository: Repository by lazy { Injection.provideRepository() }
    val loginStatus = t<Any>()
}
