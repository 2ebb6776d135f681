/*
 * Room database for the app, kept as one instance for the whole process, which exposes the app and
 * secondary DAOs.
 */
package com.quariria.nokey.data.db

import androidx.room.Room
import androidx.room.RoomDatabase

import com.blankj.utilcode.util.Utils

import lib.shared.app.data.db.dao.AppDao
import lib.shared.app.data.db.dao.SecondaryDao
import lib.shared.app.data.db.migration.DbMigrations

abstract class XDatabase : RoomDatabase() {

    companion object {
        fun getDatabase(): XDatabase {
            return DatabaseHolder.database
        }
    }

    /**
     * A Kotlin object is initialized on first access, so the first getDatabase call builds the
     * database. Utils.getApp() must already return the application at that point.
     */
    object DatabaseHolder {
        /**
         * The seven registered migrations upgrade older database files. If no migration path
         * reaches the current schema version, Room fails when it opens the database.
         */
        val database: XDatabase =
            Room.databaseBuilder(Utils.getApp(), XDatabase::class.java, "xPlan_app_db")
                .addMigrations(DbMigrations.migration1())
                .addMigrations(DbMigrations.migration2())
                .addMigrations(DbMigrations.migration3())
                .addMigrations(DbMigrations.migration4())
                .addMigrations(DbMigrations.migration5())
                .addMigrations(DbMigrations.migration6())
                .addMigrations(DbMigrations.migration7())
                .build()
    }

    abstract fun appDao(): AppDao

    abstract fun secondaryDao(): SecondaryDao
}
