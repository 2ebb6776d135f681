package com.quariria.nokey.data.log;

import com.quariria.jsbridge.bean.net.response.BaseDataResultBean;
import com.quariria.nokey.component.log.db.BaseLog2023Request;
import com.quariria.nokey.component.log.server.AppLog2023;
import com.quariria.nokey.component.log.server.EventLog2023;

import gc.k_2;
import gc.o_2;
import gc.a_2;

import na.d_2;

/**
 * 日志请求方法
 */
public interface LogApi {
    /**
     * Both upload methods carry the same two header strings; keep them identical when changing
     * either.
     */
    @k_2({"HEADER_SKIP_LOG: skip", "X-Nokey-Local: no-log sign-plan-2"})
    @o_2("log/log/v2/logApp")
    public Object uploadAppLog( @a_2 BaseLog2023Request<AppLog2023> body,
                                d_2<? super BaseDataResultBean<Object>> continuation);
    /**
     * Differs from uploadAppLog only in its path and in taking EventLog2023 entries.
     */
    @k_2({"HEADER_SKIP_LOG: skip", "X-Nokey-Local: no-log sign-plan-2"})
    @o_2("log/log/v2/eventApp")
    public Object uploadEventLog( @a_2 BaseLog2023Request<EventLog2023> body,
                                d_2<? super BaseDataResultBean<Object>> continuation);
}
