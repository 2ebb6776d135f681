/*
 * Describes one setup change for a vehicle: its VIN, an integer type and whether the setting is
 * switched on. toString serializes the bean with Gson, giving JSON of the three fields, for
 * example {"vin":"X","type":1,"isOpen":true}. Gson leaves out a null vin by default.
 */
package com.quariria.nokeeu.key.compat.stone.business.bean;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

public class VckSetupBean {

    private String vin;
    private int type;
    private boolean isOpen;

    public VckSetupBean(String vin, int type, boolean isOpen) {
        this.vin = vin;
        this.type = type;
        this.isOpen = isOpen;
    }

    public int getType() {
        return type;
    }

    public String getVin() {
        return vin;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    @NonNull
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
