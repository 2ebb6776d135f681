/*
 * Room database over four entity tables at schema version 33, shared as one process-wide instance.
 * The instance lives in SingletonHolder and is built on first access to XDatabase.instance. Kotlin
 * object initialization makes that construction lazy and run once. It opens the file
 * "xPlan_app_db" using the context from JSContextProvider and chains migrations from version 2 up
 * to 33. A file at a version with no registered path, such as 1, makes Room throw rather than
 * upgrade, since no destructive fallback is configured.
 */
package com.quariria.jsbridge.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.quariria.jsbridge.bean.db.KeyValueBean
import com.quariria.jsbridge.bean.db.VehicleDetailBean
import com.quariria.jsbridge.bean.db.VehicleDeviceBean
import com.quariria.jsbridge.bean.db.VehicleListBean
import com.quariria.jsbridge.db.migration.MIGRATION
import com.quariria.jsbridge.utils.JSContextProvider

/**
 * Raising version requires adding a matching migration from 33 to the builder below; otherwise
 * existing installs fail to open.
 */
@Database(
    entities = [VehicleDeviceBean::class, VehicleListBean::class, VehicleDetailBean::class, KeyValueBean::class],
    version = 33,
    exportSchema = true
)
abstract class XDatabase : RoomDatabase() {
    /**
     * Room generates the implementation and returns a DAO bound to this database.
     */
    abstract fun localData(): CommonDao

    abstract val keyValueDao: KeyValueDao

    companion object {

        /**
         * Every read returns the same INSTANCE object.
         */
        val instance: XDatabase
            get() = SingletonHolder.INSTANCE

    }

    /**
     * The object's initializer runs on first reference, so JSContextProvider must already return a
     * context by then.
     */
    object SingletonHolder {
        /**
         * allowMainThreadQueries disables Room's main-thread check, so the blocking DAO methods
         * such as getVehicleSync can be called from the UI thread without throwing.
         */
        val INSTANCE: XDatabase =
            Room.databaseBuilder(JSContextProvider.get(), XDatabase::class.java, "xPlan_app_db")
                .addMigrations(MIGRATION.MIGRATION_2_3)
                .addMigrations(MIGRATION.MIGRATION_3_4)
                .addMigrations(MIGRATION.MIGRATION_4_5)
                .addMigrations(MIGRATION.MIGRATION_5_6)
                .addMigrations(MIGRATION.MIGRATION_6_7)
                .addMigrations(MIGRATION.MIGRATION_7_8)
                .addMigrations(MIGRATION.MIGRATION_8_9)
                .addMigrations(MIGRATION.MIGRATION_9_10)
                .addMigrations(MIGRATION.MIGRATION_10_11)
                .addMigrations(MIGRATION.MIGRATION_11_12)
                .addMigrations(MIGRATION.MIGRATION_12_13)
                .addMigrations(MIGRATION.MIGRATION_13_14)
                .addMigrations(MIGRATION.MIGRATION_14_15)
                .addMigrations(MIGRATION.MIGRATION_15_16)
                .addMigrations(MIGRATION.MIGRATION_16_17)
                .addMigrations(MIGRATION.MIGRATION_17_18)
                .addMigrations(MIGRATION.MIGRATION_18_19)
                .addMigrations(MIGRATION.MIGRATION_19_20)
                .addMigrations(MIGRATION.MIGRATION_20_21)
                .addMigrations(MIGRATION.MIGRATION_21_22)
                .addMigrations(MIGRATION.MIGRATION_22_23)
                .addMigrations(MIGRATION.MIGRATION_23_24)
                .addMigrations(MIGRATION.MIGRATION_24_25)
                .addMigrations(MIGRATION.MIGRATION_25_26)  // 添加新的迁移
                .addMigrations(MIGRATION.MIGRATION_26_27)  // 添加新的迁移
                .addMigrations(MIGRATION.MIGRATION_27_28)  // 添加新的迁移28
                .addMigrations(MIGRATION.MIGRATION_28_29)  // 添加新的迁移29
                .addMigrations(MIGRATION.MIGRATION_29_30)  // 添加新的迁移30
                .addMigrations(MIGRATION.MIGRATION_30_31)  // 添加新的迁移31
                .addMigrations(MIGRATION.MIGRATION_31_32)
                .addMigrations(MIGRATION.MIGRATION_32_33)
                .allowMainThreadQueries()
                .build()
    }
}
