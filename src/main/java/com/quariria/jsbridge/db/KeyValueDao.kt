/*
 * Room access to the key_value table, which holds per-user values under keyName. save deletes
 * every row matching the bean's userId and key, then inserts the bean, all in one transaction.
 * Because of this, callers that go through save replace an entry rather than adding a second one.
 */
package com.quariria.jsbridge.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.quariria.jsbridge.bean.db.KeyValueBean

@Dao
interface KeyValueDao {
    @Transaction
    @Query("SELECT * FROM key_value WHERE userId = :userId AND keyName = :key")
    suspend fun getValue(userId: String, key: String): KeyValueBean?

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(bean: KeyValueBean)

    @Transaction
    suspend fun save(bean: KeyValueBean) {
        delete(bean.userId, bean.key)
        insert(bean)
    }

    @Query("SELECT * FROM key_value")
    suspend fun getAll(): List<KeyValueBean>

    /**
     * Deletes nothing, without error, when no row matches.
     */
    @Query("DELETE FROM key_value WHERE userId = :userId AND keyName = :key")
    suspend fun delete(userId: String, key: String)

    /**
     * Beans are matched by primary key, not by userId or key.
     */
    @Delete
    suspend fun delete(keyValues: Array<KeyValueBean>)

    /**
     * 排除指定用户Id
     */
    @Query("DELETE FROM key_value WHERE userId NOT IN (:userIds) ")
    suspend fun delete(userIds: Array<String>)
}
