/*
 * Lazily creates and caches three shared executors. The first posts tasks to MainHandlerUtil, the
 * second is a fixed pool of three threads, and the third is a single thread that runs tasks one
 * after another in order. The alias functions only route to these, so network and disk work share
 * the same threads as every other caller.
 */
package com.quariria.android.utils

import java.util.concurrent.Executor
import java.util.concurrent.Executors

object AppExecutors {
    private lateinit var main: Executor
    fun mainExecutor(): Executor {
        if (!(::main.isInitialized)) {
            main = MainThreadExecutor()
        }
        return main
    }

    private lateinit var multi: Executor
    @Synchronized
    fun multiExecutor(): Executor {
        if (!(::multi.isInitialized)) {
            multi = Executors.newFixedThreadPool(3)
        }
        return multi
    }

    private lateinit var single: Executor
    @Synchronized
    fun singleExecutor(): Executor {
        if (!(::single.isInitialized)) {
            single = Executors.newSingleThreadExecutor()
        }
        return single
    }

    // alias
    fun networkIO(): Executor = multiExecutor()

    fun diskIO(): Executor = singleExecutor()

    fun mainThread(): Executor = mainExecutor()

    class MainThreadExecutor : Executor {
        override fun execute(command: Runnable) {
            MainHandlerUtil.post(command)
        }
    }
}
