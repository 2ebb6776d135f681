/*
 * Builds the Room Migration objects that take the database from schema version 2 to 33, and every
 * one of them runs the same table rebuild. For each table in TABLES, toCurrentSchema reads the
 * existing columns with columnsOf. A missing table is simply created. An existing table is renamed
 * aside, recreated from its CREATE statement, filled with the columns both versions share, and
 * then dropped. Since the body never looks at the version numbers, a chain such as 5→6→…→33
 * repeats the rebuild at every step but ends in the same schema that a single step would produce.
 */
package com.quariria.jsbridge.db.migration

import android.database.SQLException
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.quariria.jsbridge.utils.JSLog

/**
 * Schema steps of XDatabase from version 2 up to 33. The statements of the single steps are not
 * part of this source tree, so every step brings the four tables to the version-33 schema (the
 * CREATE statements of XDatabase_Impl) and carries over each column an old table shares with the
 * new one. A table whose old rows cannot be carried over (a new NOT NULL column without default)
 * starts empty; its data is a cache that the app loads again from the server.
 */
object MIGRATION {

    /**
     * Maps each table name to the CREATE statement of its target schema. linkedMapOf keeps
     * insertion order, so tables are rebuilt in the order listed here. IF NOT EXISTS lets one
     * statement serve both a table that never existed and one whose old copy has just been renamed
     * away.
     */
    private val TABLES = linkedMapOf(
        "vehicle_device_list" to
            "CREATE TABLE IF NOT EXISTS `vehicle_device_list` (`sn` TEXT NOT NULL, `cipherSuiteCode` INTEGER NOT NULL, `hardwareVersion` TEXT NOT NULL, `bleFirmwareVersion` TEXT NOT NULL, `mainframeVersion` TEXT NOT NULL, `bleFirmwareBuildNO` TEXT NOT NULL, `vehicleIDNO` TEXT NOT NULL, `smartLock` INTEGER NOT NULL, `location` TEXT NOT NULL, PRIMARY KEY(`sn`))",
        "vehicle_list" to
            "CREATE TABLE IF NOT EXISTS `vehicle_list` (`sn` TEXT NOT NULL, `vin` TEXT, `roleId` TEXT NOT NULL, `vehicleName` TEXT NOT NULL, `userId` TEXT NOT NULL, `vehicleModelName` TEXT NOT NULL, `vehicleModelId` TEXT NOT NULL, `vehicleModelIcon` TEXT NOT NULL, `vehicleBrandCode` TEXT NOT NULL, `vehicleBrandIcon` TEXT NOT NULL, `needUpdateFirmware` INTEGER NOT NULL, `keyStatus` INTEGER NOT NULL, `isOwner` INTEGER NOT NULL, `isFreeze` INTEGER NOT NULL, `selected` INTEGER, `roleType` INTEGER, `seriesId` TEXT, `seriesName` TEXT, PRIMARY KEY(`sn`))",
        "vehicle_detail" to
            "CREATE TABLE IF NOT EXISTS `vehicle_detail` (`sn` TEXT NOT NULL, `vin` TEXT, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `electricCar` INTEGER NOT NULL, `keyStatus` INTEGER NOT NULL, `keyId` TEXT, `isFreeze` INTEGER NOT NULL, `isOwner` INTEGER NOT NULL, `userId` TEXT NOT NULL, `roleId` TEXT NOT NULL, `ownerUserMobile` TEXT NOT NULL, `transferUserMobile` TEXT, `kpre` TEXT NOT NULL, `vehicleName` TEXT NOT NULL, `vehicleModelName` TEXT NOT NULL, `vehicleModelId` TEXT NOT NULL, `vehicleModelIcon` TEXT, `macAddress` TEXT NOT NULL, `vehicleStatusData` TEXT NOT NULL, `vehicleCtrlCmdList` TEXT, `selected` INTEGER NOT NULL, `airCondition` TEXT, `needUpdateAPP` INTEGER, `needUpdateFirmware` INTEGER, `currentFirmwareVersion` TEXT, `latestFirmwareVersion` TEXT, `latestFirmwareContent` TEXT, `commandPreconditionList` TEXT, `vehicleDueDate` INTEGER NOT NULL, `revocationTime` INTEGER NOT NULL, `hardwareType` INTEGER NOT NULL, `vehicleBrandIcon` TEXT NOT NULL, `fuelVolumeMax` INTEGER NOT NULL, `mileageMax` INTEGER, `uiDisplayRelation` TEXT NOT NULL, `taskId` INTEGER, `vehicleBrandCode` TEXT NOT NULL, `vehicleStudy` TEXT, `configMap` TEXT, `vehicleControlTime` TEXT, `vehicleModelPicture` TEXT, `vehicleStatusLowFrequency` TEXT, `vehicleStatusHighFrequency` TEXT, `vehicleEndUri` TEXT, `bizType` INTEGER NOT NULL, `keyGenerateDetail` TEXT, `vehicleOverdue` INTEGER, `roleType` INTEGER, `lbsAvailable` INTEGER, `drivingStatisticsAvailable` INTEGER, `shareProbationStatus` INTEGER, `vwMsg` TEXT, `vwType` INTEGER, `productCode` TEXT, `buyKinshipCardAvailable` INTEGER, `deviceStatus` INTEGER, `jwxkModelCode` TEXT, `jwxkScrambledCode` TEXT, `seriesId` TEXT, `seriesName` TEXT, `windowVentilateRate` INTEGER, `modelColor` TEXT, `nfcIds` TEXT, PRIMARY KEY(`sn`))",
        "key_value" to
            "CREATE TABLE IF NOT EXISTS `key_value` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `keyName` TEXT NOT NULL, `keyValue` TEXT NOT NULL, `updateTime` INTEGER NOT NULL)"
    )

    /**
     * The body ignores startVersion and endVersion, so every step performs the identical full
     * rebuild. The two numbers only let Room pick the step for a given upgrade path.
     */
    private fun step(startVersion: Int, endVersion: Int): Migration = object : Migration(startVersion, endVersion) {
        override fun migrate(db: SupportSQLiteDatabase) {
            toCurrentSchema(db)
        }
    }

    @JvmField
    val MIGRATION_2_3: Migration = step(2, 3)

    @JvmField
    val MIGRATION_3_4: Migration = step(3, 4)

    @JvmField
    val MIGRATION_4_5: Migration = step(4, 5)

    @JvmField
    val MIGRATION_5_6: Migration = step(5, 6)

    @JvmField
    val MIGRATION_6_7: Migration = step(6, 7)

    @JvmField
    val MIGRATION_7_8: Migration = step(7, 8)

    @JvmField
    val MIGRATION_8_9: Migration = step(8, 9)

    @JvmField
    val MIGRATION_9_10: Migration = step(9, 10)

    @JvmField
    val MIGRATION_10_11: Migration = step(10, 11)

    @JvmField
    val MIGRATION_11_12: Migration = step(11, 12)

    @JvmField
    val MIGRATION_12_13: Migration = step(12, 13)

    @JvmField
    val MIGRATION_13_14: Migration = step(13, 14)

    @JvmField
    val MIGRATION_14_15: Migration = step(14, 15)

    @JvmField
    val MIGRATION_15_16: Migration = step(15, 16)

    @JvmField
    val MIGRATION_16_17: Migration = step(16, 17)

    @JvmField
    val MIGRATION_17_18: Migration = step(17, 18)

    @JvmField
    val MIGRATION_18_19: Migration = step(18, 19)

    @JvmField
    val MIGRATION_19_20: Migration = step(19, 20)

    @JvmField
    val MIGRATION_20_21: Migration = step(20, 21)

    @JvmField
    val MIGRATION_21_22: Migration = step(21, 22)

    @JvmField
    val MIGRATION_22_23: Migration = step(22, 23)

    @JvmField
    val MIGRATION_23_24: Migration = step(23, 24)

    @JvmField
    val MIGRATION_24_25: Migration = step(24, 25)

    @JvmField
    val MIGRATION_25_26: Migration = step(25, 26)

    @JvmField
    val MIGRATION_26_27: Migration = step(26, 27)

    @JvmField
    val MIGRATION_27_28: Migration = step(27, 28)

    @JvmField
    val MIGRATION_28_29: Migration = step(28, 29)

    @JvmField
    val MIGRATION_29_30: Migration = step(29, 30)

    @JvmField
    val MIGRATION_30_31: Migration = step(30, 31)

    @JvmField
    val MIGRATION_31_32: Migration = step(31, 32)

    /**
     * Last step; its end version 33 is the version the CREATE statements in TABLES describe.
     */
    @JvmField
    val MIGRATION_32_33: Migration = step(32, 33)

    private fun columnsOf(db: SupportSQLiteDatabase, table: String): List<String> {
        val columns = ArrayList<String>()
        // use closes the cursor even when reading throws.
        db.query("PRAGMA table_info(`$table`)").use { cursor ->
            val nameIndex = cursor.getColumnIndex("name")
            while (cursor.moveToNext()) {
                columns.add(cursor.getString(nameIndex))
            }
        }
        return columns
    }

    /**
     * Example: an old vehicle_list holding only sn, vin and userId is renamed to
     * __old_vehicle_list and recreated with all 18 columns. The INSERT then copies only sn, vin
     * and userId. It fails on roleId, which is NOT NULL without a default, so the new table keeps
     * no rows.
     */
    private fun toCurrentSchema(db: SupportSQLiteDatabase) {
        for ((table, createSql) in TABLES) {
            val oldColumns = columnsOf(db, table)
            if (oldColumns.isEmpty()) {
                db.execSQL(createSql)
                continue
            }
            val oldTable = "__old_$table"
            // Renaming first frees the name. Without it, IF NOT EXISTS would skip the CREATE and
            // the old schema would stay.
            db.execSQL("ALTER TABLE `$table` RENAME TO `$oldTable`")
            db.execSQL(createSql)
            // Columns are read back from the new table and kept only if the old table had them.
            // The copy therefore follows the new column order and leaves out dropped columns.
            // Added columns get their default or NULL.
            val shared = columnsOf(db, table).filter { it in oldColumns }.joinToString(",") { "`$it`" }
            // With no shared column the INSERT would have an empty column list, so the copy is
            // skipped and the table starts empty.
            if (shared.isNotEmpty()) {
                try {
                    // This is a single statement, so SQLite copies either all rows or none. One
                    // row breaking a NOT NULL or key constraint aborts the whole copy.
                    db.execSQL("INSERT INTO `$table` ($shared) SELECT $shared FROM `$oldTable`")
                } catch (e: SQLException) {
                    // Only SQLException is caught and logged, so the migration goes on with the
                    // next table. Any other exception leaves this step.
                    JSLog.e("MIGRATION", "rows of $table not carried over: $e")
                }
            }
            // Runs after the copy whether it worked or not, so the old rows are gone once the step
            // ends.
            db.execSQL("DROP TABLE `$oldTable`")
        }
    }
}
