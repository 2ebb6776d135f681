/*
 * Holds a user repository, fetched lazily from RepositoryProvider on first use, and an untyped
 * loginStatus MutableLiveData.
 */
package com.quariria.nokey.ui.me

import androidx.lifecycle.MutableLiveData
import com.quariria.nokey.architecture.base.BaseViewModel
import com.quariria.nokey.data.UserRepository
import com.quariria.nokey.utils.RepositoryProvider

class MeViewModel: BaseViewModel() {
    val repository: UserRepository by lazy { RepositoryProvider.getUserRepository() }
    val loginStatus = MutableLiveData<Any>()
}
