/*
 * Implements AppLogDao on a RoomDatabase. Inserts, id-based deletes and type-and-age deletes use
 * statement helpers built once in the constructor, while the query builds a pooled statement on
 * each call. Each DAO method hands a Callable to CoroutinesRoom.execute, opens a transaction,
 * marks it successful only after the work completes and ends it in a finally block, so an
 * exception rolls the work back. Statements are released in finally blocks so they return to their
 * pools.
 */
package com.quariria.nokey.component.log.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class AppLogDao_Impl implements AppLogDao {
    private final RoomDatabase __db;

    /**
     * Writes a BaseLog2023 with INSERT OR REPLACE, so a row whose id already exists is
     * overwritten.
     */
    private final EntityInsertionAdapter<BaseLog2023> __insertionAdapterOfBaseLog2023;

    private final EntityDeletionOrUpdateAdapter<BaseLog2023> __deletionAdapterOfBaseLog2023;

    private final SharedSQLiteStatement __preparedStmtOfDeleteTooOld;

    public AppLogDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfBaseLog2023 = new EntityInsertionAdapter<BaseLog2023>(__db) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so an unsaved entity with id 0 is not stored
                // under the literal key 0.
                return "INSERT OR REPLACE INTO `log_2023` (`id`,`log_content`,`log_type`,`create_time`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement,
                    BaseLog2023 value) {
                // Bind indices follow the column list: 1 id, 2 log_content, 3 log_type, 4
                // create_time.
                statement.bindLong(1, value.getId());
                // Null content is stored as SQL NULL through bindNull; bindString is used only
                // when text is present.
                if (value.getContent() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getContent());
                }
                statement.bindLong(3, value.getType());
                statement.bindLong(4, value.getCreateTime());
            }
        };
        this.__deletionAdapterOfBaseLog2023 = new EntityDeletionOrUpdateAdapter<BaseLog2023>(__db) {
            @Override
            public String createQuery() {
                // Deletes match on id alone; the other fields of the passed entities are ignored.
                return "DELETE FROM `log_2023` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BaseLog2023 value) {
                statement.bindLong(1, value.getId());
            }
        };
        // Shared statement for deleteTooOld, acquired and released on each call so that one
        // prepared statement can be reused.
        this.__preparedStmtOfDeleteTooOld = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM log_2023 WHERE log_type = ? AND create_time < ?";
                return _query;
            }
        };
    }

    @Override
    public Object query(final int logType, final int limit, final long limitTime,
            Continuation<? super List<BaseLog2023>> continuation) {
        // Placeholder order is log_type, create_time, LIMIT, which differs from the parameter
        // order logType, limit, limitTime; binding follows the SQL, so query(2, 50, t) binds 2, t,
        // 50.
        final String _sql = "SELECT * FROM log_2023 WHERE log_type = ? AND create_time < ? LIMIT ?";
        // Taken from Room's statement pool and sized for 3 arguments; it must be released after
        // use, which the finally below does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, logType);
        _argIndex = 2;
        _statement.bindLong(_argIndex, limitTime);
        _argIndex = 3;
        _statement.bindLong(_argIndex, limit);
        // Lets cancelling the calling coroutine abort the running query.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<BaseLog2023>>() {
            @Override
            public List<BaseLog2023> call() throws Exception {
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                    try {
                        // Column indices are looked up by name once, before the loop; a missing
                        // column throws instead of reading the wrong field.
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "log_content");
                        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "log_type");
                        final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
                        // Sized from the cursor count; an empty result gives an empty list, never
                        // null.
                        final List<BaseLog2023> _result = new ArrayList<BaseLog2023>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final BaseLog2023 _item;
                            final long _tmpId;
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                            final String _tmpContent;
                            if (_cursor.isNull(_cursorIndexOfContent)) {
                                _tmpContent = null;
                            } else {
                                _tmpContent = _cursor.getString(_cursorIndexOfContent);
                            }
                            final int _tmpType;
                            _tmpType = _cursor.getInt(_cursorIndexOfType);
                            final long _tmpCreateTime;
                            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                            _item = new BaseLog2023(_tmpId,_tmpContent,_tmpType,_tmpCreateTime);
                            _result.add(_item);
                        }
                        // Marked successful before returning so that the endTransaction in the
                        // outer finally commits; reaching endTransaction without this mark would
                        // roll back.
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        // The cursor is closed and the pooled statement released even if reading
                        // throws; the statement must not be used after release.
                        _cursor.close();
                        _statement.release();
                    }
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * No type converters are needed, since every column maps to a long, int or String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object delete(final BaseLog2023[] beanArray, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Runs the shared delete once for each array element, binding that element's
                    // id.
                    __deletionAdapterOfBaseLog2023.handleMultiple(beanArray);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteTooOld(final int logType, final long limitTime,
            Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Acquired and bound before the transaction opens, and released only after the
                // transaction ends, inside the finally.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTooOld.acquire();
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, logType);
                _argIndex = 2;
                _stmt.bindLong(_argIndex, limitTime);
                __db.beginTransaction();
                try {
                    // The count of deleted rows is discarded; zero matches is not an error.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteTooOld.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object insert(final BaseLog2023 bean, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfBaseLog2023.insert(bean);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }
}
