/*
 * Forwards SDK start-up and exception uploads to BuglyService without keeping state.
 */
package com.quariria.nokey.utils

import com.quariria.android.bugly.base.BuglyService

object BuglyUtil {
  fun initBugly(){
    BuglyService.initSDK()
  }
  fun reportException(exception: Throwable){
    BuglyService.uploadException(exception)
  }
}
