/*
 * Builds the operation "40" request that switches one setting on or off. The constructor maps the
 * VckSetupBean type to a two-character code and stores it with the VIN and the on/off flag in
 * ParametersBean. That bean is Gson-encoded and encrypted through CipherUtils. toString serialises
 * operation and the ciphertext with Gson.
 */
package com.quariria.nokeeu.key.components.implementation.http.request;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.quariria.nokeeu.key.compat.stone.business.bean.VckSetupBean;
import com.quariria.nokeeu.key.security.CipherUtils;

/**
 * 适配旧版本 共享钥匙个人设置
 */
public class PersonalProfileSetRequestCompat {
    private String operation;
    private String parameters;
    private static final String PASSIVE_INTO_HTTP = "01";
    private static final String WARN_REMIND_HTTP = "02";

    public PersonalProfileSetRequestCompat(VckSetupBean bean) {
        operation = "40";
        // Only type 1 maps to "01"; every other value, such as 0 or 2, maps to "02".
        String type = bean.getType() == 1 ? PASSIVE_INTO_HTTP :
                WARN_REMIND_HTTP;
        // The bean is encrypted immediately, so later changes to the VckSetupBean do not affect
        // this request.
        parameters = new ParametersBean(bean.getVin(), type, bean.isOpen()).toString();
    }

    @NonNull
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    public static class ParametersBean {
        private String vin;
        /**
         * 类型
         * 01: 被动进入/启动, 对应：增强感应
         * 02: 离车提醒，对应：锁车提醒
         */
        private String type;
        /**
         * true: 开启
         * false: 关闭
         */
        private boolean isOpen;

        public ParametersBean(String vin, String type, boolean isOpen) {
            this.vin = vin;
            this.type = type;
            this.isOpen = isOpen;
        }

        @NonNull
        @Override
        public String toString() {
            // The plaintext looks like {"vin":"V1","type":"01","isOpen":true}.
            return CipherUtils.getInstance().encrypt(new Gson().toJson(this));
        }
    }
}
