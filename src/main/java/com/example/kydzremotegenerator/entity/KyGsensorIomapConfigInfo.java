package com.example.kydzremotegenerator.entity;

/**
 * Row of table KY_GSENSOR_IOMAP_CONFIG_INFO; only the key column is mapped, as nothing in the app reads the other columns.
 */
public class KyGsensorIomapConfigInfo {
    public String id;

    public KyGsensorIomapConfigInfo() {
    }

    public KyGsensorIomapConfigInfo(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}
