/*
 * Builds the operation "97" request that lists keys. One constructor pages through results
 * filtered by VIN, style and state lists, using ParametersBean. The other takes a free-form map.
 * In both cases the parameter JSON is made with Gson and encrypted through CipherUtils once, in
 * the constructor. toString wraps the ciphertext with the operation code in a hand-built JSON
 * object.
 */
package com.quariria.nokeeu.key.components.implementation.http.request;

import com.google.gson.Gson;
import com.quariria.nokeeu.key.security.CipherUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 获取钥匙列表请求对象
 */
public class OwnedKeyQueryRequest {

    private String operation = "97";
    private String parameters;


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append('{');
        sb.append("\"operation\":\"").append(operation).append('\"');
        sb.append(",\"parameters\":\"").append(parameters).append('\"');
        sb.append('}');
        return sb.toString();
    }

    /**
     * For example, pageNo 2 sends pageNo 2, pageSize 10 and pageFlag true, while pageNo -1 still
     * sends pageNo -1 but with pageFlag false.
     */
    public OwnedKeyQueryRequest(List<String> vins, List<Integer> styles,
                                List<Integer> states, int pageNo) {
        // page size 10; a page number of -1 turns paging off
        ParametersBean bean = new ParametersBean(vins, styles, states, pageNo, 10,
                pageNo != -1);
        parameters = bean.toString();
    }

    public OwnedKeyQueryRequest(HashMap<String, Object> mapParameters) {
        // The map keys become JSON keys exactly as given, and no page size or flag is added.
        String originalParameters = new Gson().toJson(mapParameters);
        parameters = CipherUtils.getInstance().encrypt(originalParameters);
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }


    public static class ParametersBean {
        /**
         * Package-private fields are still serialised by Gson, giving the keys pageNo, pageSize,
         * pageFlag, vinList, statusList and styleList.
         */
        int pageNo;
        int pageSize;
        boolean pageFlag;
        List<String> vinList;
        List<Integer> statusList;
        List<Integer> styleList;

        public ParametersBean(List<String> vins, List<Integer> styles, List<Integer> states,
                              int pageNo, int pageSize, boolean pageFlag) {
            this.pageNo = pageNo;
            this.pageSize = pageSize;
            this.pageFlag = pageFlag;

            this.vinList = vins;
            // The states argument is stored as statusList, so its JSON key differs from the
            // constructor parameter name.
            this.statusList = states;
            this.styleList = styles;
        }

        @Override
        public String toString() {
            String original = new Gson().toJson(this);
            // With default Gson settings, null lists are dropped from the JSON before encryption.
            return CipherUtils.getInstance().encrypt(original);
        }
    }
}
