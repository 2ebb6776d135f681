/*
 * Thin repository over JSCommonCloud: three methods forward to the same-named cloud calls, and
 * submitIssue goes through the generic commonH5Network passthrough. Instances come only from
 * getInstance, since the constructor is private.
 */
package com.quariria.jsbridge.network

import com.quariria.jsbridge.bean.net.request.RemoteConditionAckBean
import com.quariria.jsbridge.bean.net.request.RemoteConditionReverseAckBean
import com.quariria.jsbridge.bean.net.response.BaseDataResultBean
import com.quariria.jsbridge.db.CommonDao

/**
 * 公共请求 json（可以直接调用该repository）
 */
class JSCommonRepository private constructor(
    private val jsCommonCloud: JSCommonCloud,
    private val commonDao: CommonDao
) {

    suspend fun commonH5Network(path: String, map: HashMap<Any, Any>): BaseDataResultBean<Any> =
        jsCommonCloud.commonH5Network(path, map)


    /**
     * Narrows the cloud's nullable parameter, so null cannot be sent from here.
     */
    suspend fun stateDataAckMqtt(bean: RemoteConditionAckBean): BaseDataResultBean<Any> =
        jsCommonCloud.stateDataAckMqtt(bean)

    suspend fun stateSerialNumberConfirm(bean: RemoteConditionReverseAckBean) =
        jsCommonCloud.stateSerialNumberConfirm(bean)

    /**
     * Sends the map to the fixed relative path user/a/v1/feedback through commonH5Network, not
     * through JSCommonCloud.submitIssue.
     */
    suspend fun submitIssue(map: HashMap<Any, Any>) =
        jsCommonCloud.commonH5Network("user/a/v1/feedback", map)


    companion object {
        @Volatile
        private var instance: JSCommonRepository? = null

        // Same double-checked pattern as JSCommonCloud; once an instance exists, later calls
        // return it and ignore whatever cloud and dao they pass.
        fun getInstance(cloudJS: JSCommonCloud, dao: CommonDao) =
            instance ?: synchronized(this) {
                instance ?: JSCommonRepository(cloudJS, dao).also {
                    instance = it
                }

            }

    }

}
