/*
 * Key/value rows in the key_value table are stored, read and deleted per user through Room, and
 * each public method runs its SQL on Room's coroutine executor inside a transaction before
 * resuming the caller's continuation. Lookups go by userId and keyName, or by id for whole-entity
 * deletes. Rows are turned into KeyValueBean objects in one shared reader. The insert and delete
 * adapters and the shared delete statement are built once in the constructor and reused by every
 * call.
 */
package com.quariria.jsbridge.db;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.quariria.jsbridge.bean.db.KeyValueBean;
import java.lang.StringBuilder;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implementation of KeyValueDao in the form Room's annotation processor (2.6) gives it; the tree held
 * XDatabase_Impl but not the DAO implementations it creates.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class KeyValueDao_Impl implements KeyValueDao {

  // Database every adapter, statement and query in this class runs against; all transactions begin
  // and end on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<KeyValueBean> __insertionAdapterOfKeyValueBean;

  private final EntityDeletionOrUpdateAdapter<KeyValueBean> __deletionAdapterOfKeyValueBean;

  // One compiled statement reused across calls; each use must acquire it and release it again, so
  // concurrent callers do not share bound arguments.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public KeyValueDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;

    this.__insertionAdapterOfKeyValueBean = new EntityInsertionAdapter<KeyValueBean>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) binds an id of 0 as NULL, which lets SQLite choose the row key for a new
        // bean, while an id such as 7 is inserted as 7 and, through OR REPLACE, replaces a row it
        // conflicts with.
        return "INSERT OR REPLACE INTO `key_value` (`id`,`userId`,`keyName`,`keyValue`,`updateTime`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final KeyValueBean entity) {
        // Binding positions 1 to 5 follow the column order in the INSERT text above: id, userId,
        // keyName, keyValue, updateTime.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getUserId());
        statement.bindString(3, entity.getKey());
        statement.bindString(4, entity.getValue());
        statement.bindLong(5, entity.getUpdateTime());
      }
    };

    this.__deletionAdapterOfKeyValueBean = new EntityDeletionOrUpdateAdapter<KeyValueBean>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `key_value` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final KeyValueBean entity) {
        // Only the id is bound, so a bean is deleted by its id alone, whatever its other fields
        // hold.
        statement.bindLong(1, entity.getId());
      }
    };

    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM key_value WHERE userId = ? AND keyName = ?";
      }
    };

  }

  @Override
  public Object getValue(final String userId, final String key, final Continuation<? super KeyValueBean> $completion) {
    final String _sql = "SELECT * FROM key_value WHERE userId = ? AND keyName = ?";
    // Two placeholders are declared for the userId and keyName arguments; the pooled query is
    // released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindString(1, userId);
    _statement.bindString(2, key);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The true argument makes Room run the callable in a transaction, and the cancellation signal
    // lets a cancelled coroutine abort the query.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<KeyValueBean>() {
      @Override
      @Nullable
      public KeyValueBean call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Only the first matching row is read; with no match the result is null.
            final KeyValueBean _result = _cursor.moveToFirst() ? readKeyValueBean(_cursor) : null;
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // Cursor and query are freed even when reading throws, before the transaction ends.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final KeyValueBean bean, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A bean with id 0 gets a new row; any other id replaces the row holding that id.
          __insertionAdapterOfKeyValueBean.insert(bean);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object save(final KeyValueBean bean, final Continuation<? super Unit> $completion) {
    // KeyValueDao's own save runs inside one Room transaction, so every DAO call it makes commits
    // or rolls back together; the lambda hands it the transaction's continuation.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> KeyValueDao.super.save(bean, __cont), $completion);
  }

  @Override
  public Object getAll(final Continuation<? super List<KeyValueBean>> $completion) {
    final String _sql = "SELECT * FROM key_value";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<KeyValueBean>>() {
      @Override
      @Nullable
      public List<KeyValueBean> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // The list is sized from the row count so it does not grow while every row is
            // appended.
            final List<KeyValueBean> _result = new ArrayList<KeyValueBean>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              _result.add(readKeyValueBean(_cursor));
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final String userId, final String key, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired and bound before the transaction starts and released in the
        // outer finally, so it is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        _stmt.bindString(1, userId);
        _stmt.bindString(2, key);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final KeyValueBean[] keyValues, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each bean in the array runs the id-based DELETE in this one transaction, so all of
          // them are removed or none is.
          __deletionAdapterOfKeyValueBean.handleMultiple(keyValues);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final String[] userIds, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // With userIds ["a", "b"] the text becomes "DELETE FROM key_value WHERE userId NOT IN
        // (?,?) ", deleting every row whose user is not listed.
        _stringBuilder.append("DELETE FROM key_value WHERE userId NOT IN (");
        StringUtil.appendPlaceholders(_stringBuilder, userIds.length);
        _stringBuilder.append(") ");
        final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
        // SQLite arguments are 1-based, so the first id binds at position 1; a null entry is bound
        // as SQL NULL.
        int _argIndex = 1;
        for (String _item : userIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @NonNull
  private KeyValueBean readKeyValueBean(@NonNull final Cursor cursor) {
    // Column indexes are looked up by name on every row, and a missing column throws instead of
    // reading the wrong field.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    final long _tmpId = cursor.getLong(_cursorIndexOfId);
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
    final String _tmpUserId = cursor.getString(_cursorIndexOfUserId);
    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(cursor, "keyName");
    final String _tmpKey = cursor.getString(_cursorIndexOfKey);
    final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(cursor, "keyValue");
    final String _tmpValue = cursor.getString(_cursorIndexOfValue);
    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
    final long _tmpUpdateTime = cursor.getLong(_cursorIndexOfUpdateTime);
    // Constructor order is id, userId, key, value, updateTime, so keyName feeds the key and
    // keyValue the value.
    return new KeyValueBean(_tmpId, _tmpUserId, _tmpKey, _tmpValue, _tmpUpdateTime);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
