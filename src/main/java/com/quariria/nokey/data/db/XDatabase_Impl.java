/*
 * Builds the open helper for a five-table SQLite database and hands out lazily created DAO
 * instances. Method a wraps an anonymous n.a(9) callback set in an n, together with two hash
 * strings, then passes it with configuration.b and configuration.c through a builder to
 * configuration.a. The callback creates or drops the tables user_info, vehicle_item_list,
 * key_list, vehicle_model_list and vehicle_device_list, and its g method checks each against a
 * hand-built description. Method d lists the same five table names, and appDao and secondaryDao
 * each create their DAO once per database object.
 */
package com.quariria.nokey.data.db;

import app.core.data.local.db.dao.UserDao;
import app.core.data.local.db.dao.UserDao_Impl;
import app.core.data.local.db.dao.VehicleDao;
import app.core.data.local.db.dao.VehicleDao_Impl;
import c.q.i_2;
import c.q.l_2;
import c.q.n;
import c.q.v.e_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * 数据库初始化
 */
public final class XDatabase_Impl extends XDatabase {
    /**
     * Written at most once, inside the synchronized block in appDao; volatile makes that write
     * visible to the unlocked null check there.
     */
    public volatile UserDao userDao;

    /**
     * Follows the same pattern as userDao and is filled by secondaryDao with a VehicleDao_Impl
     * bound to this database.
     */
    public volatile VehicleDao vehicleDao;

    /**
     * No table is created here. The method only assembles the callbacks into a config and returns
     * whatever helper configuration.a builds from it.
     */
    @Override
    public c.t.a.c_2 a(c.q.c_2 configuration) {
        // The first hash argument repeats the literal that the create method below writes into
        // room_master_table; the second string appears nowhere else in this class.
        n _openCallback = new n(configuration, new n.a(9) {
            // Creates all tables and stores the schema identity hash.
            @Override
            public void a(c.t.a.b _db) {
                // Each NOT NULL here lines up with a true flag in g and each bare column, here
                // only avatar, with false; id is the primary key and the only user_info column
                // given 1 there.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `user_info` (`id` TEXT NOT NULL, `mobile` TEXT NOT NULL, `ticket` TEXT NOT NULL, `avatar` TEXT, PRIMARY KEY(`id`))");
                // The widest table, with 31 columns keyed by sn. Its eleven columns without NOT
                // NULL, such as keyId and rangeData, are exactly the ones given false in g.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `vehicle_item_list` (`sn` TEXT NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `electricCar` INTEGER NOT NULL, `keyStatus` INTEGER NOT NULL, `isFreeze` INTEGER NOT NULL, `isOwner` INTEGER NOT NULL, `userId` TEXT NOT NULL, `roleId` TEXT NOT NULL, `keyId` TEXT, `ownerUserMobile` TEXT NOT NULL, `transferUserMobile` TEXT, `vehicleId` TEXT NOT NULL, `kpre` TEXT NOT NULL, `vehicleName` TEXT NOT NULL, `vehicleModelName` TEXT NOT NULL, `vehicleModelId` TEXT NOT NULL, `vehicleModelIcon` TEXT, `macAddress` TEXT NOT NULL, `vehicleStatusData` TEXT NOT NULL, `vehicleCtrlCmdList` TEXT NOT NULL, `selected` INTEGER NOT NULL, `airCondition` TEXT, `needUpdateApp` INTEGER, `needUpdateFirmware` INTEGER, `currentFirmwareVersion` TEXT, `latestFirmwareVersion` TEXT, `latestFirmwareContent` TEXT, `commandPreconditionList` TEXT, `rangeData` TEXT, `vehicleDueDate` INTEGER NOT NULL, PRIMARY KEY(`sn`))");
                // Unlike in vehicle_item_list, roleId here may be null, and g mirrors that with
                // false; sn is again the only primary key column.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `key_list` (`sn` TEXT NOT NULL, `userId` TEXT NOT NULL, `roleId` TEXT, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `mobile` TEXT NOT NULL, `keyStatus` INTEGER NOT NULL, `isFreeze` INTEGER NOT NULL, `isOwner` INTEGER NOT NULL, `userNickName` TEXT, `vehicleId` TEXT NOT NULL, `vehicleName` TEXT NOT NULL, `vehicleModelName` TEXT NOT NULL, `vehicleModelId` TEXT NOT NULL, `vehicleModelIcon` TEXT, `shareMobile` TEXT NOT NULL, `shareUserId` TEXT NOT NULL, `shareUserNickName` TEXT, PRIMARY KEY(`sn`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `vehicle_model_list` (`vehicleModelId` TEXT NOT NULL, `vehicleModelName` TEXT, `selected` INTEGER NOT NULL, PRIMARY KEY(`vehicleModelId`))");
                // Has columns for cipherSuiteCode and the three version strings, the same names as
                // fields in VehicleDevice, but none for vin or the RTC fields; all are NOT NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `vehicle_device_list` (`sn` TEXT NOT NULL, `cipherSuiteCode` INTEGER NOT NULL, `hardwareVersion` TEXT NOT NULL, `bleFirmwareVersion` TEXT NOT NULL, `mainframeVersion` TEXT NOT NULL, PRIMARY KEY(`sn`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row at id 42 even if this create path runs more
                // than once.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1efe585727f2dbce5af673fe746ab58d')");
            }

            // Drops all tables and notifies the registered callbacks.
            @Override
            public void b(c.t.a.b _db) {
                // None of the tables declares a foreign key, so the drop order does not matter,
                // and IF EXISTS lets this run on a partly created database; room_master_table is
                // not dropped.
                _db.execSQL("DROP TABLE IF EXISTS `user_info`");
                _db.execSQL("DROP TABLE IF EXISTS `vehicle_item_list`");
                _db.execSQL("DROP TABLE IF EXISTS `key_list`");
                _db.execSQL("DROP TABLE IF EXISTS `vehicle_model_list`");
                _db.execSQL("DROP TABLE IF EXISTS `vehicle_device_list`");
                // When h is null only the drops happen. The size is read once before the loop, so
                // the list is expected not to change while the callbacks run.
                if (XDatabase_Impl.this.h != null) {
                    for (int _i = 0, _size = XDatabase_Impl.this.h.size(); _i < _size; _i++) {
                        ((l_2.b) XDatabase_Impl.this.h.get(_i)).b(_db);
                    }
                }
            }

            // Runs no SQL itself; it only calls a(_db) on each element of h, in list order, when h
            // is not null.
            @Override
            public void c(c.t.a.b _db) {
                if (XDatabase_Impl.this.h != null) {
                    for (int _i = 0, _size = XDatabase_Impl.this.h.size(); _i < _size; _i++) {
                        ((l_2.b) XDatabase_Impl.this.h.get(_i)).a(_db);
                    }
                }
            }

            // Keeps the opened database on the owner before notifying the callbacks.
            @Override
            public void d(c.t.a.b _db) {
                XDatabase_Impl.this.a_3 = _db;
                // The assignment to a_3 comes first, so by the time this.a(_db) and the callbacks
                // run, a_3 already holds the database just opened.
                XDatabase_Impl.this.a(_db);
                if (XDatabase_Impl.this.h != null) {
                    for (int _i = 0, _size = XDatabase_Impl.this.h.size(); _i < _size; _i++) {
                        ((l_2.b) XDatabase_Impl.this.h.get(_i)).c(_db);
                    }
                }
            }

            @Override
            public void f(c.t.a.b _db) {
                c.q.v.c_2.a(_db);
            }

            // Compares each table on disk with the expected schema.
            @Override
            public n.b g(c.t.a.b _db) {
                // The capacity matches the four columns. In each e_2.a the third argument is true
                // exactly for NOT NULL columns and the fourth is 1 only for the primary key, so
                // only id gets 1 and only avatar gets false.
                final HashMap<String, e_2.a> _columnsUserInfo = new HashMap<>(4);
                _columnsUserInfo.put("id", new e_2.a("id", "TEXT", true, 1, null, 1));
                _columnsUserInfo.put("mobile", new e_2.a("mobile", "TEXT", true, 0, null, 1));
                _columnsUserInfo.put("ticket", new e_2.a("ticket", "TEXT", true, 0, null, 1));
                _columnsUserInfo.put("avatar", new e_2.a("avatar", "TEXT", false, 0, null, 1));
                // Empty because the CREATE statement declares no foreign keys or indices; the same
                // holds for every table checked below.
                final HashSet<e_2.b> _foreignKeysUserInfo = new HashSet<>(0);
                final HashSet<e_2.d_2> _indicesUserInfo = new HashSet<>(0);
                final e_2 _infoUserInfo = new e_2("user_info", _columnsUserInfo, _foreignKeysUserInfo, _indicesUserInfo);
                // The expected description is complete before the table named user_info is read
                // from _db for comparison.
                final e_2 _existingUserInfo = e_2.a(_db, "user_info");
                // The first mismatch returns at once, so later tables are not read: if user_info
                // matches but vehicle_item_list does not, the message begins with
                // vehicle_item_list and key_list is never examined. The text gives the table, a
                // class name, and then the expected and found descriptions.
                if (!_infoUserInfo.equals(_existingUserInfo)) {
                    return new n.b(false, "user_info(com.quariria.nokey.network.entity.UserBean).\n"
                            + " Expected:\n" + _infoUserInfo + "\n"
                            + " Found:\n" + _existingUserInfo);
                }
                // Capacity 31, one slot per column in the CREATE statement; roleId is true here,
                // while key_list declares its own roleId nullable.
                final HashMap<String, e_2.a> _columnsVehicleItemList = new HashMap<>(31);
                _columnsVehicleItemList.put("sn", new e_2.a("sn", "TEXT", true, 1, null, 1));
                _columnsVehicleItemList.put("startTime", new e_2.a("startTime", "INTEGER", true, 0, null, 1));
                _columnsVehicleItemList.put("endTime", new e_2.a("endTime", "INTEGER", true, 0, null, 1));
                _columnsVehicleItemList.put("electricCar", new e_2.a("electricCar", "INTEGER", true, 0, null, 1));
                _columnsVehicleItemList.put("keyStatus", new e_2.a("keyStatus", "INTEGER", true, 0, null, 1));
                _columnsVehicleItemList.put("isFreeze", new e_2.a("isFreeze", "INTEGER", true, 0, null, 1));
                _columnsVehicleItemList.put("isOwner", new e_2.a("isOwner", "INTEGER", true, 0, null, 1));
                _columnsVehicleItemList.put("userId", new e_2.a("userId", "TEXT", true, 0, null, 1));
                _columnsVehicleItemList.put("roleId", new e_2.a("roleId", "TEXT", true, 0, null, 1));
                _columnsVehicleItemList.put("keyId", new e_2.a("keyId", "TEXT", false, 0, null, 1));
                _columnsVehicleItemList.put("ownerUserMobile", new e_2.a("ownerUserMobile", "TEXT", true, 0, null, 1));
                _columnsVehicleItemList.put("transferUserMobile", new e_2.a("transferUserMobile", "TEXT", false, 0, null, 1));
                _columnsVehicleItemList.put("vehicleId", new e_2.a("vehicleId", "TEXT", true, 0, null, 1));
                _columnsVehicleItemList.put("kpre", new e_2.a("kpre", "TEXT", true, 0, null, 1));
                _columnsVehicleItemList.put("vehicleName", new e_2.a("vehicleName", "TEXT", true, 0, null, 1));
                _columnsVehicleItemList.put("vehicleModelName", new e_2.a("vehicleModelName", "TEXT", true, 0, null, 1));
                _columnsVehicleItemList.put("vehicleModelId", new e_2.a("vehicleModelId", "TEXT", true, 0, null, 1));
                _columnsVehicleItemList.put("vehicleModelIcon", new e_2.a("vehicleModelIcon", "TEXT", false, 0, null, 1));
                _columnsVehicleItemList.put("macAddress", new e_2.a("macAddress", "TEXT", true, 0, null, 1));
                _columnsVehicleItemList.put("vehicleStatusData", new e_2.a("vehicleStatusData", "TEXT", true, 0, null, 1));
                _columnsVehicleItemList.put("vehicleCtrlCmdList", new e_2.a("vehicleCtrlCmdList", "TEXT", true, 0, null, 1));
                _columnsVehicleItemList.put("selected", new e_2.a("selected", "INTEGER", true, 0, null, 1));
                _columnsVehicleItemList.put("airCondition", new e_2.a("airCondition", "TEXT", false, 0, null, 1));
                _columnsVehicleItemList.put("needUpdateApp", new e_2.a("needUpdateApp", "INTEGER", false, 0, null, 1));
                _columnsVehicleItemList.put("needUpdateFirmware", new e_2.a("needUpdateFirmware", "INTEGER", false, 0, null, 1));
                _columnsVehicleItemList.put("currentFirmwareVersion", new e_2.a("currentFirmwareVersion", "TEXT", false, 0, null, 1));
                _columnsVehicleItemList.put("latestFirmwareVersion", new e_2.a("latestFirmwareVersion", "TEXT", false, 0, null, 1));
                _columnsVehicleItemList.put("latestFirmwareContent", new e_2.a("latestFirmwareContent", "TEXT", false, 0, null, 1));
                _columnsVehicleItemList.put("commandPreconditionList", new e_2.a("commandPreconditionList", "TEXT", false, 0, null, 1));
                _columnsVehicleItemList.put("rangeData", new e_2.a("rangeData", "TEXT", false, 0, null, 1));
                _columnsVehicleItemList.put("vehicleDueDate", new e_2.a("vehicleDueDate", "INTEGER", true, 0, null, 1));
                final HashSet<e_2.b> _foreignKeysVehicleItemList = new HashSet<>(0);
                final HashSet<e_2.d_2> _indicesVehicleItemList = new HashSet<>(0);
                final e_2 _infoVehicleItemList = new e_2("vehicle_item_list", _columnsVehicleItemList, _foreignKeysVehicleItemList, _indicesVehicleItemList);
                final e_2 _existingVehicleItemList = e_2.a(_db, "vehicle_item_list");
                if (!_infoVehicleItemList.equals(_existingVehicleItemList)) {
                    return new n.b(false, "vehicle_item_list(com.quariria.nokey.network.entity.VehicleItemBean).\n"
                            + " Expected:\n" + _infoVehicleItemList + "\n"
                            + " Found:\n" + _existingVehicleItemList);
                }
                // Eighteen columns. roleId, userNickName, vehicleModelIcon and shareUserNickName
                // are the four given false, matching the columns declared without NOT NULL.
                final HashMap<String, e_2.a> _columnsKeyList = new HashMap<>(18);
                _columnsKeyList.put("sn", new e_2.a("sn", "TEXT", true, 1, null, 1));
                _columnsKeyList.put("userId", new e_2.a("userId", "TEXT", true, 0, null, 1));
                _columnsKeyList.put("roleId", new e_2.a("roleId", "TEXT", false, 0, null, 1));
                _columnsKeyList.put("startTime", new e_2.a("startTime", "INTEGER", true, 0, null, 1));
                _columnsKeyList.put("endTime", new e_2.a("endTime", "INTEGER", true, 0, null, 1));
                _columnsKeyList.put("mobile", new e_2.a("mobile", "TEXT", true, 0, null, 1));
                _columnsKeyList.put("keyStatus", new e_2.a("keyStatus", "INTEGER", true, 0, null, 1));
                _columnsKeyList.put("isFreeze", new e_2.a("isFreeze", "INTEGER", true, 0, null, 1));
                _columnsKeyList.put("isOwner", new e_2.a("isOwner", "INTEGER", true, 0, null, 1));
                _columnsKeyList.put("userNickName", new e_2.a("userNickName", "TEXT", false, 0, null, 1));
                _columnsKeyList.put("vehicleId", new e_2.a("vehicleId", "TEXT", true, 0, null, 1));
                _columnsKeyList.put("vehicleName", new e_2.a("vehicleName", "TEXT", true, 0, null, 1));
                _columnsKeyList.put("vehicleModelName", new e_2.a("vehicleModelName", "TEXT", true, 0, null, 1));
                _columnsKeyList.put("vehicleModelId", new e_2.a("vehicleModelId", "TEXT", true, 0, null, 1));
                _columnsKeyList.put("vehicleModelIcon", new e_2.a("vehicleModelIcon", "TEXT", false, 0, null, 1));
                _columnsKeyList.put("shareMobile", new e_2.a("shareMobile", "TEXT", true, 0, null, 1));
                _columnsKeyList.put("shareUserId", new e_2.a("shareUserId", "TEXT", true, 0, null, 1));
                _columnsKeyList.put("shareUserNickName", new e_2.a("shareUserNickName", "TEXT", false, 0, null, 1));
                final HashSet<e_2.b> _foreignKeysKeyList = new HashSet<>(0);
                final HashSet<e_2.d_2> _indicesKeyList = new HashSet<>(0);
                final e_2 _infoKeyList = new e_2("key_list", _columnsKeyList, _foreignKeysKeyList, _indicesKeyList);
                final e_2 _existingKeyList = e_2.a(_db, "key_list");
                if (!_infoKeyList.equals(_existingKeyList)) {
                    return new n.b(false, "key_list(com.quariria.nokey.network.entity.KeyItemBean).\n"
                            + " Expected:\n" + _infoKeyList + "\n"
                            + " Found:\n" + _existingKeyList);
                }
                // Keyed by vehicleModelId rather than sn; only vehicleModelName may be null.
                final HashMap<String, e_2.a> _columnsVehicleModelList = new HashMap<>(3);
                _columnsVehicleModelList.put("vehicleModelId", new e_2.a("vehicleModelId", "TEXT", true, 1, null, 1));
                _columnsVehicleModelList.put("vehicleModelName", new e_2.a("vehicleModelName", "TEXT", false, 0, null, 1));
                _columnsVehicleModelList.put("selected", new e_2.a("selected", "INTEGER", true, 0, null, 1));
                final HashSet<e_2.b> _foreignKeysVehicleModelList = new HashSet<>(0);
                final HashSet<e_2.d_2> _indicesVehicleModelList = new HashSet<>(0);
                final e_2 _infoVehicleModelList = new e_2("vehicle_model_list", _columnsVehicleModelList, _foreignKeysVehicleModelList, _indicesVehicleModelList);
                final e_2 _existingVehicleModelList = e_2.a(_db, "vehicle_model_list");
                if (!_infoVehicleModelList.equals(_existingVehicleModelList)) {
                    return new n.b(false, "vehicle_model_list(com.quariria.nokey.network.entity.VehicleModelBean).\n"
                            + " Expected:\n" + _infoVehicleModelList + "\n"
                            + " Found:\n" + _existingVehicleModelList);
                }
                // Five columns, all required, with sn as the key.
                final HashMap<String, e_2.a> _columnsVehicleDeviceList = new HashMap<>(5);
                _columnsVehicleDeviceList.put("sn", new e_2.a("sn", "TEXT", true, 1, null, 1));
                _columnsVehicleDeviceList.put("cipherSuiteCode", new e_2.a("cipherSuiteCode", "INTEGER", true, 0, null, 1));
                _columnsVehicleDeviceList.put("hardwareVersion", new e_2.a("hardwareVersion", "TEXT", true, 0, null, 1));
                _columnsVehicleDeviceList.put("bleFirmwareVersion", new e_2.a("bleFirmwareVersion", "TEXT", true, 0, null, 1));
                _columnsVehicleDeviceList.put("mainframeVersion", new e_2.a("mainframeVersion", "TEXT", true, 0, null, 1));
                final HashSet<e_2.b> _foreignKeysVehicleDeviceList = new HashSet<>(0);
                final HashSet<e_2.d_2> _indicesVehicleDeviceList = new HashSet<>(0);
                final e_2 _infoVehicleDeviceList = new e_2("vehicle_device_list", _columnsVehicleDeviceList, _foreignKeysVehicleDeviceList, _indicesVehicleDeviceList);
                final e_2 _existingVehicleDeviceList = e_2.a(_db, "vehicle_device_list");
                if (!_infoVehicleDeviceList.equals(_existingVehicleDeviceList)) {
                    return new n.b(false, "vehicle_device_list(com.quariria.nokey.network.entity.VehicleDeviceBean).\n"
                            + " Expected:\n" + _infoVehicleDeviceList + "\n"
                            + " Found:\n" + _existingVehicleDeviceList);
                }
                // Reached only after all five tables pass, and then carries no message.
                return new n.b(true, null);
            }

            // Nothing to do here.
            @Override
            public void e(c.t.a.b _db) {}
        }, "1efe585727f2dbce5af673fe746ab58d", "fb33d8c80584283113d85fbe5daab7d7");
        // The callback reaches the helper only through this config. The chain starts from
        // configuration.b, adds configuration.c and the callback, and is finished by the final
        // a().
        final c.t.a.c_2.b _sqliteConfig = c.t.a.c_2.b.a(configuration.b)
                .a(configuration.c)
                .a(_openCallback)
                .a();
        final c.t.a.c_2 _helper = configuration.a.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public i_2 d() {
        // Both maps stay empty. The five names passed are the same tables, in the same order, that
        // the create callback makes.
        final HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new i_2(this, _shadowTablesMap, _viewTables, "user_info","vehicle_item_list","key_list","vehicle_model_list","vehicle_device_list");
    }

    /**
     * Creation is double-checked: the fast path skips the lock once userDao is set, and the second
     * null check inside synchronized(this) keeps two racing callers from each building a
     * UserDao_Impl. The return sits inside the block, so the caller gets the value it just
     * checked.
     */
    @Override
    public UserDao appDao() {
        if (userDao != null) {
            return userDao;
        } else {
            synchronized (this) {
                if (userDao == null) {
                    userDao = new UserDao_Impl(this);
                }
                return userDao;
            }
        }
    }

    /**
     * Same pattern as appDao, for VehicleDao_Impl. Both lock on this, so a first call to one can
     * briefly wait while the other creates its DAO.
     */
    @Override
    public VehicleDao secondaryDao() {
        if (vehicleDao != null) {
            return vehicleDao;
        } else {
            synchronized (this) {
                if (vehicleDao == null) {
                    vehicleDao = new VehicleDao_Impl(this);
                }
                return vehicleDao;
            }
        }
    }
}
