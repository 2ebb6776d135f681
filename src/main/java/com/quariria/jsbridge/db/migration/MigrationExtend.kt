/*
 * Rebuilds the vehicle_item_list table in SQLite with a copy-and-swap sequence: rename the old
 * table aside, create the new schema, copy the rows across, then drop the old copy. The steps must
 * run in this order, because the new table takes the same name the old one held. The new schema
 * carries a customRangeData column. That column, revocationTime and uid are left out of the copy,
 * so every copied row gets the column defaults and a fresh key.
 */
package com.quariria.jsbridge.db.migration

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Runs as four separate statements; if the copy throws, the drop is never reached and
 * __temp__vehicle_item_list keeps the old rows.
 */
fun MIGRATION.migrationVehicleItemList(database: SupportSQLiteDatabase) {
    // SQLite table names are case-insensitive, so VEHICLE_ITEM_LIST and vehicle_item_list clash;
    // without this rename the CREATE below would fail.
    database.execSQL("ALTER TABLE VEHICLE_ITEM_LIST RENAME TO __temp__vehicle_item_list")
    // vehicleCtrlCmdList is NOT NULL with no default, so any insert must supply it, and the copy
    // below does.
    database.execSQL(
        "CREATE TABLE " +
                "vehicle_item_list(" +
                "uid INTEGER NOT NULL PRIMARY KEY " +
                "AUTOINCREMENT,sn TEXT NOT NULL DEFAULT '', " +
                "startTime INTEGER NOT NULL DEFAULT 0,endTime INTEGER NOT NULL DEFAULT 0," +
                "electricCar INTEGER NOT NULL DEFAULT 0," +
                "keyStatus INTEGER NOT NULL DEFAULT 0,isFreeze INTEGER NOT NULL DEFAULT 0,isOwner INTEGER NOT NULL DEFAULT " +
                "0,userId TEXT NOT NULL DEFAULT '', roleId TEXT NOT NULL DEFAULT '', " +
                "keyId TEXT DEFAULT NULL,ownerUserMobile TEXT NOT NULL DEFAULT '', " +
                "transferUserMobile TEXT DEFAULT NULL,vehicleId TEXT NOT NULL DEFAULT '', " +
                "kpre TEXT NOT NULL DEFAULT '', vehicleName TEXT NOT NULL DEFAULT '', " +
                "vehicleModelName TEXT NOT NULL DEFAULT '', vehicleModelId TEXT NOT NULL DEFAULT '', " +
                "vehicleModelIcon TEXT DEFAULT NULL,macAddress TEXT NOT NULL DEFAULT ''," +
                "vehicleStatusData TEXT NOT NULL DEFAULT '',vehicleCtrlCmdList TEXT NOT NULL , " +
                "selected INTEGER NOT NULL DEFAULT 0,airCondition TEXT DEFAULT NULL," +
                "needUpdateApp INTEGER DEFAULT NULL, needUpdateFirmware INTEGER DEFAULT NULL," +
                "currentFirmwareVersion TEXT DEFAULT NULL," +
                "latestFirmwareVersion TEXT DEFAULT NULL,latestFirmwareContent TEXT DEFAULT NULL," +
                "commandPreconditionList TEXT DEFAULT NULL,rangeData TEXT DEFAULT NULL," +
                "vehicleDueDate INTEGER NOT NULL DEFAULT 0,revocationTime INTEGER NOT NULL DEFAULT " +
                "0,customRangeData TEXT DEFAULT NULL);"
    )
    // Columns pair up by position in the two lists. uid is absent, so AUTOINCREMENT assigns new
    // ids; revocationTime and customRangeData fall back to 0 and NULL.
    database.execSQL(
        "INSERT INTO vehicle_item_list (sn,startTime,endTime,electricCar,keyStatus,isFreeze," +
                "isOwner,userId,roleId,keyId,ownerUserMobile,transferUserMobile,vehicleId,kpre," +
                "vehicleName,vehicleModelName,vehicleModelId,vehicleModelIcon," +
                "macAddress,vehicleStatusData,vehicleCtrlCmdList,selected,airCondition," +
                "needUpdateApp,needUpdateFirmware,currentFirmwareVersion,latestFirmwareVersion," +
                "latestFirmwareContent,commandPreconditionList,rangeData,vehicleDueDate) " +
                "SELECT sn,startTime,endTime,electricCar,keyStatus,isFreeze,isOwner,userId," +
                "roleId,keyId,ownerUserMobile,transferUserMobile,vehicleId,kpre,vehicleName," +
                "vehicleModelName,vehicleModelId,vehicleModelIcon,macAddress,vehicleStatusData," +
                "vehicleCtrlCmdList,selected,airCondition,needUpdateApp,needUpdateFirmware," +
                "currentFirmwareVersion,latestFirmwareVersion,latestFirmwareContent," +
                "commandPreconditionList,rangeData,vehicleDueDate " +
                "FROM __temp__vehicle_item_list"
    )
    database.execSQL("DROP TABLE __temp__vehicle_item_list")
}
