/*
 * Mutable, Serializable holder for an update task's details, including an optional list of
 * NoteBean entries.
 */
package com.quariria.jsbridge.bean.db

import java.io.Serializable

/**
 * Built with no arguments, each field starts as null, zero or false.
 */
data class OtaUpdateDetailBean (
    var sn: String? = null,
    var appointTime: Long = 0,
    var createPlanTime: Long = 0,
    var exitAppoint: Boolean = false,
    var systemAppointTime: String? = null,
    var targetVersion: String? = null,
    var taskId: Int = 0,
    var noteList: List<NoteBean>? = null
) : Serializable
