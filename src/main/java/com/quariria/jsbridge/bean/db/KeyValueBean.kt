/*
 * Room row holding one key/value pair for a userId in the columns keyName and keyValue, where the
 * default id of 0 lets Room assign one.
 */
package com.quariria.jsbridge.bean.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "key_value")
data class KeyValueBean(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val userId: String,
    @ColumnInfo(name = "keyName")
    val key: String,
    @ColumnInfo(name = "keyValue")
    val value: String,
    val updateTime: Long
)
