/*
 * Keeps home display data as a JSON string in XCache, using the roleId itself as the key.
 * getDisplayInfo always returns a bean: an empty string, a parse failure or a null parse result
 * all give a fresh default HomeDisplayInfoBean. saveDisplayInfo ignores an empty roleId or a null
 * bean, so it cannot clear a stored value.
 */
package com.quariria.nokey.ui.v2.control.util

import com.blankj.utilcode.util.GsonUtils
import com.quariria.nokey.architecture.cache.XCache
import com.quariria.nokey.network.entity.HomeDisplayInfoBean

class HomeDisplayInfoCache {
    companion object{

        /**
         * 获取首页展示数据的显示缓存数据
         * @param roleId 登录用户的roleId(eid更合适)
         * */
       fun getDisplayInfo(roleId: String): HomeDisplayInfoBean {
            val string = XCache.getString(roleId)
            if (string.isNotEmpty()){
                val bean = runCatching {
                    // runCatching turns malformed JSON into null instead of throwing.
                    GsonUtils.fromJson(string, HomeDisplayInfoBean::class.java) as HomeDisplayInfoBean?
                }.getOrNull()
                if(bean!=null){
                    return bean
                }
            }
            return HomeDisplayInfoBean()
        }

        /**
         * 保存首页展示数据的显示缓存数据
         * @param roleId 登录用户的roleId(eid更合适)
         * @param bean 待缓存数据
         * */
        fun saveDisplayInfo(roleId: String,bean: HomeDisplayInfoBean?){
            if(roleId.isEmpty()||bean==null){
                return
            }
            val string = GsonUtils.toJson(bean)
            XCache.saveValue(roleId,string)
        }
    }
}
