/*
 * Plain bean holding a strategy as three URL strings, an app id and several int switches, levels
 * and a step, each with a getter and a setter. isValid checks only the three URLs, and toString
 * renders the whole bean as JSON.
 */
package com.quariria.nokeeu.key.components.implementation.http.response.bean;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.quariria.nokeeu.key.util.TextUtils;

public class StrategyBean {
    private String appId;
    /**
     * Int fields that are never set stay 0, so an unset switch or level reads the same as an
     * explicit 0.
     */
    private int baseCollectSwitch;
    private String baseCollectUrl;
    private int env;
    private String uploadStrategyUrl;
    private int vehicleLogLevel;
    private int vehicleLogSwitch;
    private int vehicleStatusCollectStep;
    private int vehicleStatusCollectSwitch;
    private String vehicleStatusCollectUrl;

    /**
     * Requires all three URLs to pass TextUtils.isNotEmpty, checked in order starting with the
     * base collect URL and stopping at the first failure. appId and every int field are ignored,
     * so a bean with a zero env or zero switches still counts as valid.
     */
    public boolean isValid() {
        return TextUtils.isNotEmpty(getBaseCollectUrl()) && TextUtils.isNotEmpty(getUploadStrategyUrl()) && TextUtils.isNotEmpty(getVehicleStatusCollectUrl());
    }

    public String getAppId() {
        return appId;
    }

    public int getBaseCollectSwitch() {
        return baseCollectSwitch;
    }

    public String getBaseCollectUrl() {
        return baseCollectUrl;
    }

    public int getEnv() {
        return env;
    }

    public String getUploadStrategyUrl() {
        return uploadStrategyUrl;
    }

    public int getVehicleLogLevel() {
        return vehicleLogLevel;
    }

    public int getVehicleLogSwitch() {
        return vehicleLogSwitch;
    }

    public int getVehicleStatusCollectStep() {
        return vehicleStatusCollectStep;
    }

    public int getVehicleStatusCollectSwitch() {
        return vehicleStatusCollectSwitch;
    }

    public String getVehicleStatusCollectUrl() {
        return vehicleStatusCollectUrl;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setBaseCollectSwitch(int baseCollectSwitch) {
        this.baseCollectSwitch = baseCollectSwitch;
    }

    public void setBaseCollectUrl(String baseCollectUrl) {
        this.baseCollectUrl = baseCollectUrl;
    }

    public void setEnv(int env) {
        this.env = env;
    }

    public void setUploadStrategyUrl(String uploadStrategyUrl) {
        this.uploadStrategyUrl = uploadStrategyUrl;
    }

    public void setVehicleLogLevel(int vehicleLogLevel) {
        this.vehicleLogLevel = vehicleLogLevel;
    }

    public void setVehicleLogSwitch(int vehicleLogSwitch) {
        this.vehicleLogSwitch = vehicleLogSwitch;
    }

    public void setVehicleStatusCollectStep(int vehicleStatusCollectStep) {
        this.vehicleStatusCollectStep = vehicleStatusCollectStep;
    }

    public void setVehicleStatusCollectSwitch(int vehicleStatusCollectSwitch) {
        this.vehicleStatusCollectSwitch = vehicleStatusCollectSwitch;
    }

    public void setVehicleStatusCollectUrl(String vehicleStatusCollectUrl) {
        this.vehicleStatusCollectUrl = vehicleStatusCollectUrl;
    }

    @NonNull
    @Override
    public String toString() {
        // A new Gson is built on each call and writes every field under its own field name. With
        // default Gson settings null strings are left out, so a bean with no appId produces JSON
        // without an appId key.
        return new Gson().toJson(this);

    }
}
