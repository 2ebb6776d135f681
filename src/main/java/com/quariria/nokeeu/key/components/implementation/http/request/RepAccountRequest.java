/*
 * Builds the operation "34" request that binds a phone number: the account and captcha go into a
 * bean, which is Gson-encoded and encrypted through CipherUtils, and the outer object is
 * serialised with Gson.
 */
package com.quariria.nokeeu.key.components.implementation.http.request;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.quariria.nokeeu.key.security.CipherUtils;

/**
 * 手机绑定请求对象
 */
public class RepAccountRequest {

    private String operation;
    private String parameters;

    public RepAccountRequest(String accountNo, String captchaNo) {
        this.setOperation("34");
        // The setters keep operation and parameters together, and the parameters hold ciphertext.
        this.setParameters(new ParametersBean(accountNo, captchaNo).toString());
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    @NonNull
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    public static class ParametersBean {
        private String captchaNo;
        private String mobileNo;

        /**
         * The account argument is stored as mobileNo, so its JSON key is mobileNo, not account.
         */
        public ParametersBean(String account, String captchaNo) {
            this.setCaptchaNo(captchaNo);
            this.setMobileNo(account);
        }

        private void setCaptchaNo(String captchaNo) {
            this.captchaNo = captchaNo;
        }

        private void setMobileNo(String mobileNo) {
            this.mobileNo = mobileNo;
        }

        @NonNull
        @Override
        public String toString() {
            // Gson reads the private fields directly, giving {"captchaNo":"...","mobileNo":"..."}
            // before encryption.
            return CipherUtils.getInstance().encrypt(new Gson().toJson(this));
        }
    }

}
