package com.quariria.nokey.ui.control

import android.content.Context
import com.quariria.nokey.architecture.utils.shareFile
import com.quariria.nokey.component.log.LogConfigurator

object LogShareHelper {

  /**
   * Flush first so buffered log lines are in the file before it is shared.
   */
  fun shareLogFile(context: Context) {
    val logConfigurator = LogConfigurator
    // step1 refresh the strem？
    logConfigurator.flush()

    // step2 picked file and share
    context.shareFile(logConfigurator.getLogPath())
  }
}
