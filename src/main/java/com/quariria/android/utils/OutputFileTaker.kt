/*
 * A mutable holder for a File, which starts out null.
 */
package com.quariria.android.utils

import java.io.File

internal class OutputFileTaker(
    var file: File? = null
)
