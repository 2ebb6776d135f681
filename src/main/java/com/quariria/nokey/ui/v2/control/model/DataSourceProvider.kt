package com.quariria.nokey.ui.v2.control.model

import com.quariria.nokey.data.UserRepository
import com.quariria.nokey.utils.RepositoryProvider

/**
 * Supplies the user repository on each call.
 */
internal object DataSourceProvider : () -> UserRepository {
    override fun invoke(): UserRepository {
        return RepositoryProvider.userRepository
    }
}
