/*
 * Extends BaseResponse with a data object that holds a single code string, exposed only through
 * getters. Its toString prints only data.
 */
package com.quariria.nokeeu.key.components.implementation.http.response;

public class VirtualCodeResponse extends BaseResponse {

    private DataBean data;

    @Override
    public String toString() {
        return "VirtualCodeResponse{"
                + "data=" + data
                + '}';
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String code;

        @Override
        public String toString() {
            return "DataBean{"
                    + "code='" + code + '\''
                    + '}';
        }

        public String getCode() {
            return code;
        }
    }
}
