/*
 * Builds the body for operation "98", which queries keys a user has shared. The encrypted
 * parameters string can be filled in two ways: a typed constructor serialises ParametersBean with
 * Gson, and a map constructor serialises the map directly. Both encrypt through CipherUtils before
 * storing. toString then embeds the ciphertext as a quoted string beside the operation code.
 */
package com.quariria.nokeeu.key.components.implementation.http.request;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.quariria.nokeeu.key.security.CipherUtils;

import java.util.HashMap;
import java.util.List;

public class SharedKeyQueryRequest {

    private String operation = "98";    /* 协议号 */
    private String parameters;          /* 业务data */

    /**
     * 查询用户共享的钥匙
     *
     * @param vinList    vin列表
     * @param styleList  类型列表
     * @param statusList 状态列表
     * @param pageNo     第几页，如果不分页，传递-1即可
     */
    public SharedKeyQueryRequest(List<String> vinList, List<Integer> styleList, List<Integer> statusList, int pageNo) {
        // Page size is fixed at 10, and pageFlag comes from pageNo: pageNo 3 gives pageFlag true,
        // while pageNo -1 gives false, which the javadoc uses to turn off paging.
        ParametersBean parametersBean = new ParametersBean(vinList, styleList, statusList, pageNo, 10, pageNo != -1);
        parameters = parametersBean.toString();
    }

    public SharedKeyQueryRequest(HashMap<String,Object> params) {
        // The map keys become JSON field names exactly as given, so callers must supply the names
        // the server reads; the JSON is then encrypted before it is stored.
        parameters=new Gson().toJson(params);
        parameters= CipherUtils.getInstance().encrypt(parameters);
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    public static class ParametersBean {

        int pageNo;
        int pageSize;
        boolean pageFlag;
        List<String> vinList;
        List<Integer> statusList;
        List<Integer> styleList;

        public ParametersBean(List<String> vinList, List<Integer> styleList, List<Integer> statusList, int pageNo, int pageSize, boolean pageFlag) {
            this.pageNo = pageNo;
            this.pageSize = pageSize;
            this.pageFlag = pageFlag;
            this.vinList = vinList;
            this.statusList = statusList;
            this.styleList = styleList;
        }

        @Override
        public String toString() {
            // Gson uses the package-private field names as JSON keys, so pageNo, pageSize,
            // pageFlag and the three lists form the object; null lists are left out by Gson's
            // default settings.
            String json = new Gson().toJson(this);
            /* 加密数据 */
            return CipherUtils.getInstance().encrypt(json);
        }

    }

    @NonNull
    @Override
    public String toString() {
        return "{"
                + "\"operation\":\"" + operation + '\"'
                + ",\"parameters\":\"" + parameters + '\"'
                + '}';
    }
}
