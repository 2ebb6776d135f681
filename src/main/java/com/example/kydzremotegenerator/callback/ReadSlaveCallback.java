/*
 * Delivers either the read TISlaveBasic on success or an error code and message string pair on
 * failure.
 */
package com.example.kydzremotegenerator.callback;

import com.example.kydzremotegenerator.entity.slave_info.TISlaveBasic;

/**
 *读取从机信息回调接口
 */
public interface ReadSlaveCallback {

    void didReadTISlave(TISlaveBasic tiSlaveBasic);

    void didFailTIRead(String errorCode, String errorMessage);
}
