/*
 * Background service built on JobIntentService. onHandleWork starts a coroutine through launchIO
 * in GlobalScope, and the vehicle repository is taken from RepositoryProvider only when first
 * accessed.
 */
package com.quariria.nokey.ui.service

import android.content.Intent
import androidx.core.app.JobIntentService
import com.quariria.nokey.utils.RepositoryProvider
import com.quariria.nokey.utils.launchIO
import kotlinx.coroutines.GlobalScope

class VehicleListService : JobIntentService() {
    private val repository by lazy { RepositoryProvider.vehicleRepository }
    override fun onHandleWork(intent: Intent) {
        GlobalScope.launchIO {
        }
    }

    companion object
}
