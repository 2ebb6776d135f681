/*
 * Implements the Room database over four tables: vehicle_device_list, vehicle_list, vehicle_detail
 * and key_value. createOpenHelper builds a RoomOpenHelper whose delegate creates, drops and checks
 * these tables, and hands it to the SQLite open helper factory from the configuration. When the
 * database opens, the delegate stores it and starts change tracking for the table names listed in
 * createInvalidationTracker. clearAllTables empties all four tables in one transaction, then
 * checkpoints and vacuums the file. The two DAO getters each create one DAO on first use, and
 * threads share it through a volatile field with a double-checked lock on this database.
 */
package com.quariria.jsbridge.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each table named in the schema text, the validation maps and the invalidation tracker must
 * agree, so adding a column means editing the CREATE statement and its validation entry together.
 */
public final class XDatabase_Impl extends XDatabase {
  /**
   * Stays null until localData first runs; volatile so a thread that reads it without the lock
   * sees a fully built DAO rather than a half-initialised one.
   */
  private volatile CommonDao _commonDao;

  /**
   * Set lazily by getKeyValueDao under the same lock and visibility rule as _commonDao.
   */
  private volatile KeyValueDao _keyValueDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is built with schema version 33, which RoomOpenHelper compares with the version
    // stored in the file to decide between create, migrate or open. The two hash strings after the
    // delegate are checked against the identity hash kept in room_master_table, so a schema change
    // that keeps the same hash is not detected there.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(33) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // IF NOT EXISTS lets this run safely on a file that already has the table; every column
        // here is NOT NULL and sn is the single-column primary key, matching the validation map
        // below.
        db.execSQL("CREATE TABLE IF NOT EXISTS `vehicle_device_list` (`sn` TEXT NOT NULL, `cipherSuiteCode` INTEGER NOT NULL, `hardwareVersion` TEXT NOT NULL, `bleFirmwareVersion` TEXT NOT NULL, `mainframeVersion` TEXT NOT NULL, `bleFirmwareBuildNO` TEXT NOT NULL, `vehicleIDNO` TEXT NOT NULL, `smartLock` INTEGER NOT NULL, `location` TEXT NOT NULL, PRIMARY KEY(`sn`))");
        // Only vin, selected, roleType, seriesId and seriesName may hold NULL; the validation
        // entries for those columns use notNull false, and any drift between the two makes
        // onValidateSchema fail.
        db.execSQL("CREATE TABLE IF NOT EXISTS `vehicle_list` (`sn` TEXT NOT NULL, `vin` TEXT, `roleId` TEXT NOT NULL, `vehicleName` TEXT NOT NULL, `userId` TEXT NOT NULL, `vehicleModelName` TEXT NOT NULL, `vehicleModelId` TEXT NOT NULL, `vehicleModelIcon` TEXT NOT NULL, `vehicleBrandCode` TEXT NOT NULL, `vehicleBrandIcon` TEXT NOT NULL, `needUpdateFirmware` INTEGER NOT NULL, `keyStatus` INTEGER NOT NULL, `isOwner` INTEGER NOT NULL, `isFreeze` INTEGER NOT NULL, `selected` INTEGER, `roleType` INTEGER, `seriesId` TEXT, `seriesName` TEXT, PRIMARY KEY(`sn`))");
        // vehicle_detail has 64 columns keyed by sn, the same count used to size its validation
        // map; many flag and count fields are nullable INTEGER so absent values stay distinct from
        // zero.
        db.execSQL("CREATE TABLE IF NOT EXISTS `vehicle_detail` (`sn` TEXT NOT NULL, `vin` TEXT, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `electricCar` INTEGER NOT NULL, `keyStatus` INTEGER NOT NULL, `keyId` TEXT, `isFreeze` INTEGER NOT NULL, `isOwner` INTEGER NOT NULL, `userId` TEXT NOT NULL, `roleId` TEXT NOT NULL, `ownerUserMobile` TEXT NOT NULL, `transferUserMobile` TEXT, `kpre` TEXT NOT NULL, `vehicleName` TEXT NOT NULL, `vehicleModelName` TEXT NOT NULL, `vehicleModelId` TEXT NOT NULL, `vehicleModelIcon` TEXT, `macAddress` TEXT NOT NULL, `vehicleStatusData` TEXT NOT NULL, `vehicleCtrlCmdList` TEXT, `selected` INTEGER NOT NULL, `airCondition` TEXT, `needUpdateAPP` INTEGER, `needUpdateFirmware` INTEGER, `currentFirmwareVersion` TEXT, `latestFirmwareVersion` TEXT, `latestFirmwareContent` TEXT, `commandPreconditionList` TEXT, `vehicleDueDate` INTEGER NOT NULL, `revocationTime` INTEGER NOT NULL, `hardwareType` INTEGER NOT NULL, `vehicleBrandIcon` TEXT NOT NULL, `fuelVolumeMax` INTEGER NOT NULL, `mileageMax` INTEGER, `uiDisplayRelation` TEXT NOT NULL, `taskId` INTEGER, `vehicleBrandCode` TEXT NOT NULL, `vehicleStudy` TEXT, `configMap` TEXT, `vehicleControlTime` TEXT, `vehicleModelPicture` TEXT, `vehicleStatusLowFrequency` TEXT, `vehicleStatusHighFrequency` TEXT, `vehicleEndUri` TEXT, `bizType` INTEGER NOT NULL, `keyGenerateDetail` TEXT, `vehicleOverdue` INTEGER, `roleType` INTEGER, `lbsAvailable` INTEGER, `drivingStatisticsAvailable` INTEGER, `shareProbationStatus` INTEGER, `vwMsg` TEXT, `vwType` INTEGER, `productCode` TEXT, `buyKinshipCardAvailable` INTEGER, `deviceStatus` INTEGER, `jwxkModelCode` TEXT, `jwxkScrambledCode` TEXT, `seriesId` TEXT, `seriesName` TEXT, `windowVentilateRate` INTEGER, `modelColor` TEXT, `nfcIds` TEXT, PRIMARY KEY(`sn`))");
        // AUTOINCREMENT makes SQLite keep ids rising and never reuse one after a delete, at the
        // cost of the sqlite_sequence bookkeeping table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `key_value` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `keyName` TEXT NOT NULL, `keyValue` TEXT NOT NULL, `updateTime` INTEGER NOT NULL)");
        // room_master_table holds one row, the identity hash used on later opens to confirm the
        // file matches this schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with the fixed id 42 overwrites the single row instead of adding a
        // second one; the hash must equal the first hash passed to RoomOpenHelper or opening will
        // fail.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd8493a4915c04301ff2ad1bfb84eba23')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Drops user tables only; room_master_table is kept and is rewritten when createAllTables
        // runs again after a destructive migration.
        db.execSQL("DROP TABLE IF EXISTS `vehicle_device_list`");
        db.execSQL("DROP TABLE IF EXISTS `vehicle_list`");
        db.execSQL("DROP TABLE IF EXISTS `vehicle_detail`");
        db.execSQL("DROP TABLE IF EXISTS `key_value`");
        // mCallbacks is null when no callbacks were registered, so each loop checks it before
        // calling every registered callback in order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Tells each callback that all data was discarded, after the four tables are already
            // gone.
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        // Runs after createAllTables on a brand new file, so callbacks can insert seed rows into
        // tables that already exist.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // mDatabase must be set before the tracker is started and before callbacks run, since both
        // work through the open database.
        mDatabase = db;
        // Sets up the tracking state that lets observers of these four tables hear about writes;
        // it runs on every open, not just the first.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Callbacks run last, once the database is stored and tracking is ready.
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes Room's full-text-search sync triggers before any migration runs so they cannot
        // fire against tables being changed; this schema declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Column arguments are name, declared type, notNull, primary key position (1 for the key
        // column, 0 for others) and default value (null means none declared); capacity 9 matches
        // the column count.
        final HashMap<String, TableInfo.Column> _columnsVehicleDeviceList = new HashMap<String, TableInfo.Column>(9);
        _columnsVehicleDeviceList.put("sn", new TableInfo.Column("sn", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleDeviceList.put("cipherSuiteCode", new TableInfo.Column("cipherSuiteCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleDeviceList.put("hardwareVersion", new TableInfo.Column("hardwareVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleDeviceList.put("bleFirmwareVersion", new TableInfo.Column("bleFirmwareVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleDeviceList.put("mainframeVersion", new TableInfo.Column("mainframeVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleDeviceList.put("bleFirmwareBuildNO", new TableInfo.Column("bleFirmwareBuildNO", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleDeviceList.put("vehicleIDNO", new TableInfo.Column("vehicleIDNO", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleDeviceList.put("smartLock", new TableInfo.Column("smartLock", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleDeviceList.put("location", new TableInfo.Column("location", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The entity declares no foreign keys or indices, so the found table must also have none
        // for equals to succeed.
        final HashSet<TableInfo.ForeignKey> _foreignKeysVehicleDeviceList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVehicleDeviceList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVehicleDeviceList = new TableInfo("vehicle_device_list", _columnsVehicleDeviceList, _foreignKeysVehicleDeviceList, _indicesVehicleDeviceList);
        // TableInfo.read asks SQLite for the live columns, foreign keys and indices of the named
        // table in this file.
        final TableInfo _existingVehicleDeviceList = TableInfo.read(db, "vehicle_device_list");
        // equals compares the table name, columns, foreign keys and indices, so a renamed column,
        // a changed type or a flipped NOT NULL each cause a mismatch.
        if (!_infoVehicleDeviceList.equals(_existingVehicleDeviceList)) {
          // The message names the table and its entity class, then prints expected and found
          // shapes so the differing column can be seen side by side.
          return new RoomOpenHelper.ValidationResult(false, "vehicle_device_list(com.quariria.jsbridge.bean.db.VehicleDeviceBean).\n"
                  + " Expected:\n" + _infoVehicleDeviceList + "\n"
                  + " Found:\n" + _existingVehicleDeviceList);
        }
        // Capacity 18 matches the 18 columns of vehicle_list; sn again sits at primary key
        // position 1.
        final HashMap<String, TableInfo.Column> _columnsVehicleList = new HashMap<String, TableInfo.Column>(18);
        _columnsVehicleList.put("sn", new TableInfo.Column("sn", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleList.put("vin", new TableInfo.Column("vin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleList.put("roleId", new TableInfo.Column("roleId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleList.put("vehicleName", new TableInfo.Column("vehicleName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleList.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleList.put("vehicleModelName", new TableInfo.Column("vehicleModelName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleList.put("vehicleModelId", new TableInfo.Column("vehicleModelId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleList.put("vehicleModelIcon", new TableInfo.Column("vehicleModelIcon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleList.put("vehicleBrandCode", new TableInfo.Column("vehicleBrandCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleList.put("vehicleBrandIcon", new TableInfo.Column("vehicleBrandIcon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleList.put("needUpdateFirmware", new TableInfo.Column("needUpdateFirmware", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleList.put("keyStatus", new TableInfo.Column("keyStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleList.put("isOwner", new TableInfo.Column("isOwner", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleList.put("isFreeze", new TableInfo.Column("isFreeze", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // selected is notNull false here while vehicle_detail declares its own selected as NOT
        // NULL, so the two tables differ on this column.
        _columnsVehicleList.put("selected", new TableInfo.Column("selected", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleList.put("roleType", new TableInfo.Column("roleType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleList.put("seriesId", new TableInfo.Column("seriesId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleList.put("seriesName", new TableInfo.Column("seriesName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVehicleList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVehicleList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVehicleList = new TableInfo("vehicle_list", _columnsVehicleList, _foreignKeysVehicleList, _indicesVehicleList);
        final TableInfo _existingVehicleList = TableInfo.read(db, "vehicle_list");
        // Reached only when vehicle_device_list matched; a failure here means the earlier table is
        // fine.
        if (!_infoVehicleList.equals(_existingVehicleList)) {
          return new RoomOpenHelper.ValidationResult(false, "vehicle_list(com.quariria.jsbridge.bean.db.VehicleListBean).\n"
                  + " Expected:\n" + _infoVehicleList + "\n"
                  + " Found:\n" + _existingVehicleList);
        }
        // 64 entries, one per column of the vehicle_detail CREATE statement above.
        final HashMap<String, TableInfo.Column> _columnsVehicleDetail = new HashMap<String, TableInfo.Column>(64);
        _columnsVehicleDetail.put("sn", new TableInfo.Column("sn", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleDetail.put("vin", new TableInfo.Column("vin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleDetail.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleDetail.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleDetail.put("electricCar", new TableInfo.Column("electricCar", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleDetail.put("keyStatus", new TableInfo.Column("keyStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleDetail.put("keyId", new TableInfo.Column("keyId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleDetail.put("isFreeze", new TableInfo.Column("isFreeze", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleDetail.put("isOwner", new TableInfo.Column("isOwner", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleDetail.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleDetail.put("roleId", new TableInfo.Column("roleId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleDetail.put("ownerUserMobile", new TableInfo.Column("ownerUserMobile", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleDetail.put("transferUserMobile", new TableInfo.Column("transferUserMobile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleDetail.put("kpre", new TableInfo.Column("kpre", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleDetail.put("vehicleName", new TableInfo.Column("vehicleName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleDetail.put("vehicleModelName", new TableInfo.Column("vehicleModelName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleDetail.put("vehicleModelId", new TableInfo.Column("vehicleModelId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleDetail.put("vehicleModelIcon", new TableInfo.Column("vehicleModelIcon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleDetail.put("macAddress", new TableInfo.Column("macAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleDetail.put("vehicleStatusData", new TableInfo.Column("vehicleStatusData", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleDetail.put("vehicleCtrlCmdList", new TableInfo.Column("vehicleCtrlCmdList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull true here matches the NOT NULL on selected in the vehicle_detail CREATE
        // statement.
        _columnsVehicleDetail.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleDetail.put("airCondition", new TableInfo.Column("airCondition", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleDetail.put("needUpdateAPP", new TableInfo.Column("needUpdateAPP", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleDetail.put("needUpdateFirmware", new TableInfo.Column("needUpdateFirmware", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleDetail.put("currentFirmwareVersion", new TableInfo.Column("currentFirmwareVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleDetail.put("latestFirmwareVersion", new TableInfo.Column("latestFirmwareVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleDetail.put("latestFirmwareContent", new TableInfo.Column("latestFirmwareContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleDetail.put("commandPreconditionList", new TableInfo.Column("commandPreconditionList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleDetail.put("vehicleDueDate", new TableInfo.Column("vehicleDueDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleDetail.put("revocationTime", new TableInfo.Column("revocationTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleDetail.put("hardwareType", new TableInfo.Column("hardwareType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleDetail.put("vehicleBrandIcon", new TableInfo.Column("vehicleBrandIcon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleDetail.put("fuelVolumeMax", new TableInfo.Column("fuelVolumeMax", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleDetail.put("mileageMax", new TableInfo.Column("mileageMax", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleDetail.put("uiDisplayRelation", new TableInfo.Column("uiDisplayRelation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleDetail.put("taskId", new TableInfo.Column("taskId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleDetail.put("vehicleBrandCode", new TableInfo.Column("vehicleBrandCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleDetail.put("vehicleStudy", new TableInfo.Column("vehicleStudy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleDetail.put("configMap", new TableInfo.Column("configMap", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleDetail.put("vehicleControlTime", new TableInfo.Column("vehicleControlTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleDetail.put("vehicleModelPicture", new TableInfo.Column("vehicleModelPicture", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleDetail.put("vehicleStatusLowFrequency", new TableInfo.Column("vehicleStatusLowFrequency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleDetail.put("vehicleStatusHighFrequency", new TableInfo.Column("vehicleStatusHighFrequency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleDetail.put("vehicleEndUri", new TableInfo.Column("vehicleEndUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleDetail.put("bizType", new TableInfo.Column("bizType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleDetail.put("keyGenerateDetail", new TableInfo.Column("keyGenerateDetail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleDetail.put("vehicleOverdue", new TableInfo.Column("vehicleOverdue", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleDetail.put("roleType", new TableInfo.Column("roleType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleDetail.put("lbsAvailable", new TableInfo.Column("lbsAvailable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleDetail.put("drivingStatisticsAvailable", new TableInfo.Column("drivingStatisticsAvailable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleDetail.put("shareProbationStatus", new TableInfo.Column("shareProbationStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleDetail.put("vwMsg", new TableInfo.Column("vwMsg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleDetail.put("vwType", new TableInfo.Column("vwType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleDetail.put("productCode", new TableInfo.Column("productCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleDetail.put("buyKinshipCardAvailable", new TableInfo.Column("buyKinshipCardAvailable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleDetail.put("deviceStatus", new TableInfo.Column("deviceStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleDetail.put("jwxkModelCode", new TableInfo.Column("jwxkModelCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleDetail.put("jwxkScrambledCode", new TableInfo.Column("jwxkScrambledCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleDetail.put("seriesId", new TableInfo.Column("seriesId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleDetail.put("seriesName", new TableInfo.Column("seriesName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleDetail.put("windowVentilateRate", new TableInfo.Column("windowVentilateRate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleDetail.put("modelColor", new TableInfo.Column("modelColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleDetail.put("nfcIds", new TableInfo.Column("nfcIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVehicleDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVehicleDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVehicleDetail = new TableInfo("vehicle_detail", _columnsVehicleDetail, _foreignKeysVehicleDetail, _indicesVehicleDetail);
        final TableInfo _existingVehicleDetail = TableInfo.read(db, "vehicle_detail");
        // The largest table is compared in one step; a single column mismatch among the 64 fails
        // the whole table.
        if (!_infoVehicleDetail.equals(_existingVehicleDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "vehicle_detail(com.quariria.jsbridge.bean.db.VehicleDetailBean).\n"
                  + " Expected:\n" + _infoVehicleDetail + "\n"
                  + " Found:\n" + _existingVehicleDetail);
        }
        // key_value is checked last; its map has 5 entries.
        final HashMap<String, TableInfo.Column> _columnsKeyValue = new HashMap<String, TableInfo.Column>(5);
        // id is INTEGER at primary key position 1; AUTOINCREMENT does not show in TableInfo, so it
        // is not part of this comparison.
        _columnsKeyValue.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKeyValue.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKeyValue.put("keyName", new TableInfo.Column("keyName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKeyValue.put("keyValue", new TableInfo.Column("keyValue", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKeyValue.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKeyValue = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKeyValue = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKeyValue = new TableInfo("key_value", _columnsKeyValue, _foreignKeysKeyValue, _indicesKeyValue);
        final TableInfo _existingKeyValue = TableInfo.read(db, "key_value");
        if (!_infoKeyValue.equals(_existingKeyValue)) {
          return new RoomOpenHelper.ValidationResult(false, "key_value(com.quariria.jsbridge.bean.db.KeyValueBean).\n"
                  + " Expected:\n" + _infoKeyValue + "\n"
                  + " Found:\n" + _existingKeyValue);
        }
        // A passing result is returned only after all four tables matched their expected shape.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d8493a4915c04301ff2ad1bfb84eba23", "37ca96ba737fa97cdb2d995b71d2350c");
    // configuration.name is the database file name; the built configuration ties that name to the
    // Room callback so create, open and migrate all go through the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the Room builder configuration, so the SQLite helper in use is chosen
    // by the caller, not by this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because this schema has no FTS shadow tables and no views that would map
    // to underlying tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these four names can be observed; an observer naming any other table fails when it is
    // registered.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "vehicle_device_list","vehicle_list","vehicle_detail","key_value");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless main-thread queries were allowed, since the
    // deletes and VACUUM can take a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Wrapping the four deletes in one transaction means they commit together or, if one throws,
      // none of them commit.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `vehicle_device_list`");
      _db.execSQL("DELETE FROM `vehicle_list`");
      _db.execSQL("DELETE FROM `vehicle_detail`");
      _db.execSQL("DELETE FROM `key_value`");
      // Without this mark, endTransaction in the finally block rolls every delete back.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction on both the success and failure paths, so the connection is never
      // left inside an open transaction from this method.
      super.endTransaction();
      // Forces a full WAL checkpoint after the transaction ends so the deletes reach the main
      // file; the returned cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so when an outer transaction is still open
      // (this call nested in another) the vacuum is skipped and the file stays its current size.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation needs, which Room checks
    // against the converters supplied to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The list comes from CommonDao_Impl itself, so adding a converter there needs no change here.
    _typeConvertersMap.put(CommonDao.class, CommonDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(KeyValueDao.class, KeyValueDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because this database defines no auto-migrations, so no spec instances are needed.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations are provided; schema version changes depend on migrations or fallback
    // settings passed to the builder.
    return Arrays.asList();
  }

  @Override
  public CommonDao localData() {
    // Fast path: after the first creation, callers get the DAO without taking the lock.
    if (_commonDao != null) {
      return _commonDao;
    } else {
      // Locking on this database instance serialises the first creation of both DAOs.
      synchronized(this) {
        // Checked again inside the lock because two threads can both see null on the fast path;
        // without it each would build its own DAO.
        if(_commonDao == null) {
          // The DAO keeps this database as its owner, so it runs its queries against this
          // instance's open helper.
          _commonDao = new CommonDao_Impl(this);
        }
        return _commonDao;
      }
    }
  }

  @Override
  public KeyValueDao getKeyValueDao() {
    // Same lazy pattern as localData: read the volatile field first and lock only while it is
    // still null.
    if (_keyValueDao != null) {
      return _keyValueDao;
    } else {
      synchronized(this) {
        // Second null check under the lock stops a second thread from replacing a DAO another
        // thread just created.
        if(_keyValueDao == null) {
          _keyValueDao = new KeyValueDao_Impl(this);
        }
        return _keyValueDao;
      }
    }
  }
}
