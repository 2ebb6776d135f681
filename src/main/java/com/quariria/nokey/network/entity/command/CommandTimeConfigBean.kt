/*
 * Pairs an action alias with two timing sets, one for ble and one for remote. It also supplies a
 * built-in table of nine aliases and a fallback entry named "default". Callers pick a timing set
 * with getCommandTimeBean, which chooses by type string. Each alias appears once in the table, so
 * a lookup by alias matches at most one built-in entry.
 */
package com.quariria.nokey.network.entity.command

import java.util.concurrent.CopyOnWriteArrayList

data class CommandTimeConfigBean(
    val alias: String,
    val ble: CommandTimeBean,
    val remote: CommandTimeBean
) {
    companion object {
        fun initConfigList(): MutableList<CommandTimeConfigBean> {
            // A CopyOnWriteArrayList is returned under the MutableList type. Callers can add or
            // remove entries while other code iterates over the list without a
            // ConcurrentModificationException, because each iterator sees a snapshot.
            val list: CopyOnWriteArrayList<CommandTimeConfigBean> = CopyOnWriteArrayList()
            list.add(
                CommandTimeConfigBean(
                    "lock",
                    CommandTimeBean(3000, 1000, 6000), //ble
                    CommandTimeBean(4000, 1000, 6000)//remote
                )
            )
            list.add(
                CommandTimeConfigBean(
                    "unlock",
                    CommandTimeBean(3000, 1000, 6000), //ble
                    CommandTimeBean(4000, 1000, 6000)//remote
                )
            )
            list.add(
                CommandTimeConfigBean(
                    "openWindow",
                    CommandTimeBean(3000, 2000, 8000), //ble
                    CommandTimeBean(4000, 2000, 8000)//remote
                )
            )
            list.add(
                CommandTimeConfigBean(
                    "closeWindow",
                    CommandTimeBean(3000, 3000, 8000), //ble
                    CommandTimeBean(4000, 3000, 8000)//remote
                )
            )
            list.add(
                CommandTimeConfigBean(
                    "search",
                    CommandTimeBean(3000, 1000, 6000), //ble
                    CommandTimeBean(4000, 1000, 6000)//remote
                )
            )

            list.add(
                CommandTimeConfigBean(
                    "openTrunk",
                    CommandTimeBean(3000, 2000, 6000), //ble
                    CommandTimeBean(4000, 2000, 6000)//remote
                )
            )
            // The minimum loading time of 4000 is above the ble runtime of 3000. Nothing in this
            // table requires the minimum to stay below the runtime.
            list.add(
                CommandTimeConfigBean(
                    "closeTrunk",
                    CommandTimeBean(3000, 4000, 10000), //ble
                    CommandTimeBean(4000, 4000, 10000)//remote
                )
            )
            list.add(
                CommandTimeConfigBean(
                    "openAirConditioner",
                    CommandTimeBean(5000, 3000, 10000), //ble
                    CommandTimeBean(5000, 4000, 10000)//remote
                )
            )
            list.add(
                CommandTimeConfigBean(
                    "closeAirConditioner",
                    CommandTimeBean(5000, 2000, 10000), //ble
                    CommandTimeBean(5000, 2000, 10000)//remote
                )
            )
            return list
        }

        fun initDefault(): CommandTimeConfigBean {
            val bleRuntime = 3000L
            val remoteRuntime = 4000L
            val diffTime = 2000L
            // The defaults are derived from the runtime. For ble the minimum is 2000 and the
            // maximum is 3000 + 2000 = 5000. For remote the minimum is 2000 and the maximum is
            // 4000 + 2000 = 6000.
            val bleDefault = CommandTimeBean(bleRuntime, diffTime, bleRuntime + diffTime)
            val remoteDefault =
                CommandTimeBean(remoteRuntime, diffTime, remoteRuntime + diffTime)
            return CommandTimeConfigBean("default", bleDefault, remoteDefault)
        }
    }

    /**
     * Only the exact string "ble" selects the ble timings. Any other value, such as "remote",
     * "BLE" or an empty string, returns the remote timings.
     */
    fun getCommandTimeBean(type: String = "ble"): CommandTimeBean {
        return if (type == "ble") ble else remote
    }
}
