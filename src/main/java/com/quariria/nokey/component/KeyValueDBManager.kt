/*
 * Saves and loads per-device JSON snapshots of OTA info, vehicle location and share statistics in
 * a key-value table. Each row is tagged with the logged-in user id and a save timestamp. Keys join
 * a type tag with the device sn, and reads look up by the current user id plus key, so rows saved
 * under another user are not returned. All table work runs on the IO dispatcher, and
 * checkLimitAndRemove prunes rows that belong to other users.
 */
package com.quariria.nokey.component

import com.blankj.utilcode.util.GsonUtils
import com.quariria.android.log.LogUtils
import com.quariria.jsbridge.XKeyApiWrapper.DB
import com.quariria.jsbridge.bean.db.KeyValueBean
import com.quariria.nokey.data.LoginUserStore
import com.quariria.nokey.network.entity.VehicleLocationBean
import com.quariria.nokey.network.entity.response.ShareStatisticsBean
import com.quariria.nokey.ui.v3.OtaShowInfoBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object KeyValueDBManager {
    suspend fun saveOtaInfo(sn: String, bean: OtaShowInfoBean) {
        return withContext(Dispatchers.IO) {
            // The key is the class simple name plus the sn, so sn "A1" gives "OtaShowInfoBean_A1";
            // getOtaInfo must build the same string to find the row.
            DB.keyValueDao.save(
                KeyValueBean(
                    key = "${OtaShowInfoBean::class.java.simpleName}_$sn",
                    value = GsonUtils.toJson(bean),
                    userId = getUserId(),
                    updateTime = System.currentTimeMillis()
                )
            )
        }
    }

    suspend fun getOtaInfo(sn: String): OtaShowInfoBean? {
        return withContext(Dispatchers.IO) {
            // A missing row for this user and key yields null; a stored string that fails to parse
            // is not caught here and reaches the caller.
            val infoStr = DB.keyValueDao.getValue(getUserId(), "${OtaShowInfoBean::class.java.simpleName}_$sn")?.value
            if (infoStr == null) {
                return@withContext null
            }
            GsonUtils.fromJson(infoStr, OtaShowInfoBean::class.java)
        }
    }

    suspend fun saveVehicleLocationBean(sn: String, bean: VehicleLocationBean) {
        // Beans that should not show a location are not saved at all, so any earlier location
        // saved for this sn stays in the table.
        if (!bean.showLocation()) {
            return
        }
        return withContext(Dispatchers.IO) {
            DB.keyValueDao.save(
                KeyValueBean(
                    key = "${VehicleLocationBean::class.java.simpleName}_$sn",
                    value = GsonUtils.toJson(bean),
                    userId = getUserId(),
                    updateTime = System.currentTimeMillis()
                )
            )
        }
    }

    suspend fun getVehicleLocation(sn: String): VehicleLocationBean? {
        return withContext(Dispatchers.IO) {
            val infoStr =
                DB.keyValueDao.getValue(getUserId(), "${VehicleLocationBean::class.java.simpleName}_$sn")?.value
            if (infoStr == null) {
                return@withContext null
            }
            GsonUtils.fromJson(infoStr, VehicleLocationBean::class.java)
        }
    }

    /**
     * The user id is read on every call, so after a login change the next save or read uses the
     * new id without any reset.
     */
    private fun getUserId(): String {
        return LoginUserStore.getUserId()
    }

    // Once the table holds more than 500 rows, drop the entries that belong to neither the current user id nor token
    suspend fun checkLimitAndRemove() {
        return withContext(Dispatchers.IO) {
            runCatchingAndLog {
                val keyValueDao = DB.keyValueDao
                val all = keyValueDao.getAll()
                // With 501 rows, every row whose userId is neither the current user id nor the
                // access token is deleted, one delete call per row. At 500 rows or fewer nothing
                // is removed, and errors are logged rather than thrown.
                if (all.size > 500) {
                    val list = all.filter {
                        it.userId != LoginUserStore.getUserId() && it.userId != LoginUserStore.getAccessToken()
                    }
                    list.forEach {
                        keyValueDao.delete(arrayOf(it))
                    }
                }
            }
        }
    }

    suspend fun saveShareStaticData(sn: String, bean: ShareStatisticsBean) {
        return withContext(Dispatchers.IO) {
            runCatchingAndLog {
                // An empty sn saves nothing; the return leaves withContext directly, which works
                // because runCatchingAndLog is inline.
                if (sn.isEmpty()) {
                    return@withContext
                }
                DB.keyValueDao.save(
                    KeyValueBean(
                        key = "ShareStaticData_$sn",
                        value = GsonUtils.toJson(bean),
                        userId = getUserId(),
                        updateTime = System.currentTimeMillis()
                    )
                )
            }
        }
    }

    suspend fun getShareStaticData(sn: String): ShareStatisticsBean? {
        return withContext(Dispatchers.IO) {
            // A missing row and any read or parse failure both end up as null, because failures
            // are logged and getOrNull drops them.
            return@withContext runCatchingAndLog {
                val infoStr = DB.keyValueDao
                    .getValue(getUserId(), "ShareStaticData_$sn")?.value
                if (infoStr == null) {
                    return@runCatchingAndLog null
                }
                GsonUtils.fromJson(infoStr, ShareStatisticsBean::class.java)
            }.getOrNull()
        }
    }

    // Runs the block, logging and wrapping any failure instead of rethrowing it
    private inline fun <T> runCatchingAndLog(block: () -> T): Result<T> {
        // Catching Throwable covers errors as well as exceptions; on success the block's value
        // passes through unchanged.
        return try {
            Result.success(block())
        } catch (e: Throwable) {
            LogUtils.logw("TAG", "runCatchingAndLog", e)
            Result.failure(e)
        }
    }

}
