/*
 * Room row for table log_2023 holding one log entry's text, numeric type and creation time.
 */
package com.quariria.nokey.component.log.db

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * Leaving id at 0 lets Room generate the key on insert.
 */
@Keep
@Entity(tableName = "log_2023")
data class BaseLog2023(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @ColumnInfo(name = "log_content") val content: String,
    @ColumnInfo(name = "log_type") val type: Int,
    @ColumnInfo(name = "create_time") val createTime: Long
) : Serializable
