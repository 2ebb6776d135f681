/*
 * Keeps one process-wide repository whose QR-code check is passed straight to VWAPICloud.
 */
package com.quariria.jsbridge.network.vw

import com.quariria.jsbridge.bean.net.response.BaseDataResultBean
import com.quariria.jsbridge.bean.net.vw.VWQRCodeCheckRequestBean
import com.quariria.jsbridge.bean.net.vw.VWQRCodeCheckResultBean
import com.quariria.jsbridge.db.CommonDao

class VWAPIRepository private constructor(
    private val cloud: VWAPICloud,
    private val commonDao: CommonDao
) {

    companion object {
        /**
         * Volatile so that a write made inside the lock is seen by threads taking the unlocked
         * fast path.
         */
        @Volatile
        private var sharedInstance : VWAPIRepository? = null
        fun getInstance(cloudJS: VWAPICloud, dao: CommonDao): VWAPIRepository {
            // Double-checked locking: once an instance exists, later arguments are ignored and the
            // first caller's cloud and dao are kept.
            return sharedInstance ?: synchronized(this) {
                sharedInstance ?: VWAPIRepository(cloudJS, dao).also { sharedInstance = it }
            }
        }
    }
    
    suspend fun checkBindQRCode(requestBean: VWQRCodeCheckRequestBean): BaseDataResultBean<VWQRCodeCheckResultBean> {
        return cloud.checkBindQRCode(requestBean)
    }
}
