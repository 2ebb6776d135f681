package com.quariria.nokey.ui.v2.control.model

import com.quariria.nokey.data.LocationRepository
import com.quariria.nokey.utils.RepositoryProvider

/**
 * Supplies the user repository as the LocationRepository on each call.
 */
private object DataSourceProvider : () -> LocationRepository {
    override fun invoke(): LocationRepository {
        return RepositoryProvider.userRepository
    }
}
