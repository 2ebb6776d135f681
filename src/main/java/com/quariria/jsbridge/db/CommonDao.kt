/*
 * Room data-access methods for three vehicle tables. VEHICLE_DEVICE_LIST rows are looked up by sn
 * alone, while vehicle_list and vehicle_detail rows are usually filtered by sn and userId
 * together. Most methods suspend and must be called from a coroutine. getVehicleDetailAll,
 * getVehicleSync and getVehiclesListSync block the caller instead. The default methods near the
 * end chain the single-statement queries inside one transaction, so a failure part way rolls back
 * the earlier steps.
 */
package com.quariria.jsbridge.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import androidx.room.OnConflictStrategy
import com.quariria.jsbridge.bean.db.VehicleDetailBean
import com.quariria.jsbridge.bean.db.VehicleDeviceBean
import com.quariria.jsbridge.bean.db.VehicleListBean

@Dao
interface CommonDao {

    // 车辆关联列表
    @Transaction
    @Query("SELECT * FROM VEHICLE_DEVICE_LIST  WHERE sn = :sn")
    suspend fun getVehicleDevice(sn: String): VehicleDeviceBean?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertVehicleDevice(device: VehicleDeviceBean)

    @Update
    suspend fun updateVehicleDevice(device: VehicleDeviceBean)

    @Transaction
    @Query("DELETE FROM VEHICLE_DEVICE_LIST")
    suspend fun deleteVehicleDeviceAll()

    @Transaction
    @Query("DELETE FROM VEHICLE_DEVICE_LIST WHERE sn = :sn")
    suspend fun deleteVehicleDevice(sn: String)


    // 车辆列表

    @Transaction
    @Query("SELECT * FROM vehicle_list WHERE userId = :userId")
    suspend fun getVehicleList(userId: String): List<VehicleListBean>

    /**
     * This overload has no userId filter, so it returns the rows of every user.
     */
    @Transaction
    @Query("SELECT * FROM vehicle_list")
    suspend fun getVehicleList(): List<VehicleListBean>

    /**
     * REPLACE deletes any existing row that has the same key and inserts the new one, so re-saving
     * a vehicle never throws on a conflict.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertVehicleList(lists: List<VehicleListBean>)

    /**
     * Each bean is matched by its primary key only; its other fields do not affect which row is
     * removed.
     */
    @Delete
    suspend fun deleteVehicleList(vehicleLists: Array<VehicleListBean>)

    @Transaction
    @Query("DELETE FROM vehicle_list")
    suspend fun deleteVehicleListAll()

    /**
     * Returns an empty list, not null, when no row matches.
     */
    @Transaction
    @Query("SELECT * FROM vehicle_list  WHERE sn = :sn AND userId = :userId")
    suspend fun getVehicleList(sn: String, userId: String): List<VehicleListBean>

    /**
     * Counts rows across all users, not just the current one.
     */
    @Transaction
    @Query("SELECT COUNT(*) FROM vehicle_list")
    suspend fun getVehicleCount(): Int

    // 车辆详情

    @Transaction
    @Query("SELECT * FROM vehicle_detail WHERE userId = :userId")
    fun getVehicleDetailAll(userId: String): List<VehicleDetailBean>

    /**
     * Runs the same query as getVehicle but blocks the calling thread.
     */
    @Transaction
    @Query("SELECT * FROM vehicle_detail  WHERE sn = :sn AND userId = :userId")
    fun getVehicleSync(sn: String, userId: String): VehicleDetailBean?

    @Transaction
    @Query("SELECT * FROM vehicle_detail  WHERE sn = :sn AND userId = :userId")
    suspend fun getVehicle(sn: String, userId: String): VehicleDetailBean?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertVehicleDetail(vehicles: List<VehicleDetailBean>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertVehicle(vehicle: VehicleDetailBean)

    @Transaction
    @Query("DELETE FROM vehicle_detail")
    suspend fun deleteVehicleDetailAll()

    @Delete
    suspend fun deleteVehicle(vehicles: Array<VehicleDetailBean>)

    @Transaction
    @Query("DELETE FROM vehicle_detail WHERE sn = :sn AND userId = :userId")
    suspend fun deleteVehicle(sn: String, userId: String)

    /**
     * Rows are matched by primary key. If the new values clash with another row's unique
     * constraint, REPLACE removes that other row instead of failing.
     */
    @Update(entity = VehicleDetailBean::class, onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateVehicle(vehicle: VehicleDetailBean)

    /**
     * Blocking counterpart of getVehicleList(userId).
     */
    @Transaction
    @Query("SELECT * FROM vehicle_list WHERE userId = :userId")
    fun getVehiclesListSync(userId: String): List<VehicleListBean>

    @Transaction
    @Query("DELETE FROM vehicle_list WHERE sn = :sn AND userId = :userId")
    suspend fun deleteVehicleList(sn: String, userId: String)

    /**
     * The table is cleared for every user before the insert. For example, if it holds rows for
     * users A and B and this is called with A's list, only A's list remains. Both steps share one
     * transaction, so a failed insert restores the old rows.
     */
    @Transaction
    suspend fun updateVehicleList(list: List<VehicleListBean>) {
        deleteVehicleListAll()
        insertVehicleList(list)
    }

    /**
     * Removes one sn for one user from both vehicle_list and vehicle_detail atomically; other
     * users' rows with the same sn stay.
     */
    @Transaction
    suspend fun deleteFormSn(sn: String, userId: String) {
        //删除车辆列表
        deleteVehicleList(sn, userId)
        //删除车辆详情
        deleteVehicle(sn, userId)
    }


    /**
     * Empties vehicle_list and vehicle_detail for all users in one transaction;
     * VEHICLE_DEVICE_LIST is left untouched.
     */
    @Transaction
    suspend fun deleteAll() {
        //删除车辆列表
        deleteVehicleListAll()
        //删除车辆详情
        deleteVehicleDetailAll()
    }

}
