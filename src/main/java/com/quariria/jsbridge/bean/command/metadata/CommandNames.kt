/*
 * Holds string constants for vehicle parts and their actions, one nested object per part, and maps
 * precondition keys to action names. Part and action names are plain strings that can coincide:
 * Lock's part name equals its lock action, and Search's equals its search action.
 */
package com.quariria.jsbridge.bean.command.metadata

object CommandNames {

    /* 一些预置的Part名称 */
    object Search {
        const val PART_NAME = "search"

        /**
         * 寻车
         */
        const val ACTION_SEARCH = "search"
    }

    object Trunk {
        const val PART_NAME = "trunk"

        const val PART_NAME_ONLY_OPEN = "trunk_open"

        const val ACTION_OPEN_TRUNK = "openTrunk"

        const val ACTION_CLOSE_TRUNK = "closeTrunk"
    }

    object Window {

        const val PART_NAME = "window"

        const val ACTION_OPEN_WINDOW = "openWindow"

        const val ACTION_CLOSE_WINDOW = "closeWindow"
    }

    object Skylight {

        const val PART_NAME = "skylight"

        const val ACTION_OPEN_SKYLIGHT = "openSkylight"
        const val ACTION_CLOSE_SKYLIGHT = "closeSkylight"
    }

    object Lock {
        const val PART_NAME = "lock"

        /**
         * 解锁
         */
        const val ACTION_UNLOCK = "unlock"

        /**
         * 上锁
         */
        const val ACTION_LOCK = "lock"
    }

    object Engine {
        const val PART_NAME = "engine"

        const val ACTION_START_ENGINE = "startEngine"

        const val ACTION_STOP_ENGINE = "stopEngine"
    }

    /* 获取与前置条件结合的指令名称 */
    fun getCommandNameWithPreCondition(pre: String): String {
        // Matching is exact and case-sensitive, e.g. "engineOn" gives "startEngine" but "engineon"
        // gives an empty string. Only Lock, Engine, Trunk and Window actions can be returned,
        // since Skylight and Search have no key, so callers must handle the empty result.
        return when (pre) {
            "lock" -> CommandNames.Lock.ACTION_LOCK
            "unlock" -> CommandNames.Lock.ACTION_UNLOCK
            "engineOn" -> CommandNames.Engine.ACTION_START_ENGINE
            "engineOff" -> CommandNames.Engine.ACTION_STOP_ENGINE
            "trunkOpen" -> CommandNames.Trunk.ACTION_OPEN_TRUNK
            "trunkClose" -> CommandNames.Trunk.ACTION_CLOSE_TRUNK
            "windowOpen" -> CommandNames.Window.ACTION_OPEN_WINDOW
            "windowClose" -> CommandNames.Window.ACTION_CLOSE_WINDOW
            else -> ""
        }
    }
}
