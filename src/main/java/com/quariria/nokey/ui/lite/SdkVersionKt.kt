package com.quariria.nokey.ui.lite

import com.example.kydzremotegenerator.model.RemoteGeneratorManager
import com.quariria.environment.EnvironmentService

/**
 * Without the generator, a fixed "1.3.3" is reported.
 */
fun getSdkVersion2() = if (isRemoteGeneratorAvailable()) {
    RemoteGeneratorManager.getInstance(EnvironmentService.getAppContext()).sdkVersion
} else {
    "1.3.3"
}

fun isZero(i:Int) = if (i == 0) true else false


/**
 * Any throwable while touching RemoteGeneratorManager, such as a missing class or a failing
 * initializer, makes this return false.
 */
fun isRemoteGeneratorAvailable(): Boolean {
    return kotlin.runCatching {
        // reading a static field forces the class to be loaded and initialized
        RemoteGeneratorManager.g2
        RemoteGeneratorManager::class.java
    }.isSuccess
}
