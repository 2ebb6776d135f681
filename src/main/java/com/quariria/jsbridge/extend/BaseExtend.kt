/*
 * Gives every subclass one lazily built repository, joining the cloud client and the local
 * database store on first use.
 */
package com.quariria.jsbridge.extend

import com.quariria.jsbridge.db.XDatabase
import com.quariria.jsbridge.network.JSCommonCloud
import com.quariria.jsbridge.network.JSCommonRepository

open class BaseExtend {

    val cloudRepository by lazy {
        JSCommonRepository.getInstance(
            JSCommonCloud.getInstance(),
            XDatabase.instance.localData()
        )
    }

}
