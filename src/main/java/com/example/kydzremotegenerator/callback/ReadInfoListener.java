/*
 * Receives the slave's basic info and its configuration through two separate callbacks, one entity
 * each.
 */
package com.example.kydzremotegenerator.callback;

import com.example.kydzremotegenerator.entity.slave_info.KYSlaveBasic;
import com.example.kydzremotegenerator.entity.slave_info.KYSlaveConfig;

public interface ReadInfoListener {
    void readSlaveBasic(KYSlaveBasic basic);

    void readSlaveConfig(KYSlaveConfig config);
}
