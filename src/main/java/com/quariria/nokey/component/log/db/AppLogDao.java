/*
 * Room DAO for the log_2023 table; each method is a suspend function, which Java sees as taking a
 * Continuation and returning Object.
 */
package com.quariria.nokey.component.log.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import kotlin.Unit;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * 日志表访问接口
 * */
@Dao
public interface AppLogDao {
    /**
     * Returns at most limit rows of one log_type created strictly before limitTime; there is no
     * ORDER BY, so which rows come back is unspecified.
     */
    @Query("SELECT * FROM log_2023 WHERE log_type = :logType AND create_time < :limitTime LIMIT :limit")
    @Transaction
    Object query(final int logType, final int limit, final long limitTime, final Continuation<? super List<BaseLog2023>> continuation);
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    Object insert(final BaseLog2023 bean, final Continuation<? super Unit> continuation);
    @Delete
    Object delete(final BaseLog2023[] beanArray, final Continuation<? super Unit> continuation);
    /**
     * Removes every row of that type older than limitTime.
     */
    @Query("DELETE FROM log_2023 WHERE log_type = :logType AND create_time < :limitTime")
    Object deleteTooOld(final int logType, final long limitTime, final Continuation<? super Unit> continuation);
}
