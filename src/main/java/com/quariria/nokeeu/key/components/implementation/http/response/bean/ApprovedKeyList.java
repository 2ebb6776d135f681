/*
 * Plain bean holding a signature value, a timestamp and a list of user strings, each with a getter
 * and a setter.
 */
package com.quariria.nokeeu.key.components.implementation.http.response.bean;

import java.util.ArrayList;

public class ApprovedKeyList {
    private String signValue;
    private String timeStamp;
    private ArrayList<String> userList;

    public ArrayList<String> getUserList() {
        // Null, whether never set or set through setUserList, becomes an empty list that is stored
        // and returned again on later calls.
        if (null == userList) {
            userList = new ArrayList<>();
        }
        return userList;
    }

    public String getSignValue() {
        return signValue;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setSignValue(String signValue) {
        this.signValue = signValue;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setUserList(ArrayList<String> userList) {
        this.userList = userList;
    }
}
