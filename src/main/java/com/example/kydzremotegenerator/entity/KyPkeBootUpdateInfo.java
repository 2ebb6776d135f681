package com.example.kydzremotegenerator.entity;

/**
 * Row of table KY_PKE_BOOT_UPDATE_INFO; only the key column is mapped, as nothing in the app reads the other columns.
 */
public class KyPkeBootUpdateInfo {
    public String id;

    public KyPkeBootUpdateInfo() {
    }

    public KyPkeBootUpdateInfo(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}
