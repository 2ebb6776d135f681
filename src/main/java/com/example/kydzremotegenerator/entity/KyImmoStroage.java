package com.example.kydzremotegenerator.entity;

/**
 * Row of table KY_IMMO_STROAGE; only the key column is mapped, as nothing in the app reads the other columns.
 */
public class KyImmoStroage {
    public String id;

    public KyImmoStroage() {
    }

    public KyImmoStroage(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}
