/*
 * Holds the fields sent to create an order, with a default for every one so an instance can be
 * built without arguments.
 */
package com.quariria.nokey.network.entity.request

import com.quariria.environment.EnvironmentService
import com.quariria.environment.isNoKey
import com.quariria.environment.isPaton
import com.quariria.environment.isTika

data class CreateOrderBean(
        /**
         * 购买渠道来源 ANDROID	续航快充
         * H5	正常购买
         * miniapp	活动领取
         * 注意：在NoKey/paton/tika解决方案下为：Android，其他渠道恒为：H5
         */
        var channelSource: String = when {
                /**
                 * This is evaluated at each construction unless the caller passes channelSource.
                 */
                EnvironmentService.isNoKey() || EnvironmentService.isTika() || EnvironmentService.isPaton()-> "Android"
                else -> "H5"
        },
        /**
         * 订单类型
         */
        var orderType: Int = 0,
        var productId: Int = 0,
        var sn: String = ""
)
