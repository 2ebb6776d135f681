/*
 * Implements the Room database that keeps log rows in one table, log_2023, with columns id,
 * log_content, log_type and create_time. createOpenHelper builds a RoomOpenHelper whose delegate
 * creates, drops and validates that table and passes lifecycle events to the registered callbacks,
 * then wraps it in a SupportSQLiteOpenHelper from the configured factory. The invalidation tracker
 * observes the same table. getAppLogDao lazily builds a single AppLogDao_Impl that all callers
 * share. clearAllTables empties the table through the same open helper.
 */
package com.quariria.nokey.component.log.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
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

public final class LogDatabase_Impl extends LogDatabase {
  /**
   * Volatile so the unlocked first check in getAppLogDao sees an instance fully published by the
   * write inside the synchronized block.
   */
  private volatile AppLogDao _appLogDao;

  @Override
  public void clearAllTables() {
    // Fails when called on the main thread, because the delete, checkpoint and VACUUM below are
    // blocking disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs between beginTransaction and endTransaction. If execSQL throws,
      // setTransactionSuccessful is skipped and the delete is rolled back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `log_2023`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, so it happens even when the delete failed. A FULL checkpoint writes the
      // WAL content back into the main database file before VACUUM rebuilds it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open on this connection, for example when clearAllTables is called from inside
      // another transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no shadow tables or views, so log_2023 is the only
    // table tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "log_2023");
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
    // The 1 passed to the delegate is the schema version. The two hash strings after the delegate
    // are checked against the identity hash stored in the file when it is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `log_2023` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `log_content` TEXT NOT NULL, `log_type` INTEGER NOT NULL, `create_time` INTEGER NOT NULL)");
        // The row with id 42 in room_master_table stores the identity hash, which RoomOpenHelper
        // reads back on later opens to confirm the file matches this schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6f0052ea115abb4477bd2a21fd5c66d2')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase _db) {
        // After the table is dropped, each registered callback gets onDestructiveMigration with
        // the same connection.
        _db.execSQL("DROP TABLE IF EXISTS `log_2023`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase _db) {
        // The connection is stored before the tracker is initialised and before the callbacks run,
        // so any code they trigger can already use mDatabase.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
        // The expected layout has four non-null columns. id is primary key position 1 and the
        // other columns are 0. There are no foreign keys and no indices. This layout is compared
        // with what TableInfo.read finds in the file.
        final HashMap<String, TableInfo.Column> _columnsLog2023 = new HashMap<String, TableInfo.Column>(4);
        _columnsLog2023.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLog2023.put("log_content", new TableInfo.Column("log_content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLog2023.put("log_type", new TableInfo.Column("log_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLog2023.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLog2023 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLog2023 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLog2023 = new TableInfo("log_2023", _columnsLog2023, _foreignKeysLog2023, _indicesLog2023);
        final TableInfo _existingLog2023 = TableInfo.read(_db, "log_2023");
        // Any difference, such as log_type stored as TEXT or an extra index, gives an invalid
        // result. Its message shows both the expected and the found layout.
        if (!_infoLog2023.equals(_existingLog2023)) {
          return new RoomOpenHelper.ValidationResult(false, "log_2023(com.quariria.nokey.component.log.db.BaseLog2023).\n"
                  + " Expected:\n" + _infoLog2023 + "\n"
                  + " Found:\n" + _existingLog2023);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6f0052ea115abb4477bd2a21fd5c66d2", "d46c841c1f37714edf3b16905d4fc4d3");
    // The SQLite helper takes the configured name and factory. Creating, upgrading and opening the
    // file are driven by the RoomOpenHelper callback above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // There are no automatic migrations, which matches the empty spec set returned below.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO to the converters that AppLogDao_Impl declares it needs, so the database can
    // check that each of them was supplied.
    _typeConvertersMap.put(AppLogDao.class, AppLogDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public AppLogDao getAppLogDao() {
    // Double-checked locking. The fast path returns the cached DAO without taking the lock. The
    // second null check inside the lock stops two racing threads from each creating a DAO.
    if (_appLogDao != null) {
      return _appLogDao;
    } else {
      synchronized(this) {
        if(_appLogDao == null) {
          _appLogDao = new AppLogDao_Impl(this);
        }
        return _appLogDao;
      }
    }
  }
}
