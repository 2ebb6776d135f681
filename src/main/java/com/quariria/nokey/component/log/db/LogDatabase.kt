/*
 * Room database for log_2023 rows, built once as a singleton and exposing its DAO.
 */
package com.quariria.nokey.component.log.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.quariria.environment.EnvironmentService

@Database(entities = [BaseLog2023::class], version = 1, exportSchema = true)
abstract class LogDatabase : RoomDatabase() {
    abstract val appLogDao: AppLogDao

    companion object {
        val instance: LogDatabase
            get() = SingletonHolder.INSTANCE
    }

    /**
     * Built on first read of instance, so EnvironmentService.appContext must be ready by then.
     */
    object SingletonHolder {
        /**
         * allowMainThreadQueries stops Room rejecting DAO calls on the main thread.
         */
        val INSTANCE: LogDatabase = Room.databaseBuilder(
            EnvironmentService.appContext,
            LogDatabase::class.java,
            "app_log_db"
        ).allowMainThreadQueries().build()
    }
}
