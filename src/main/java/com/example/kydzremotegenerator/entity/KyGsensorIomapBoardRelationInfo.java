package com.example.kydzremotegenerator.entity;

/**
 * Row of table KY_GSENSOR_IOMAP_BOARD_RELATION_INFO; only the key column is mapped, as nothing in the app reads the other columns.
 */
public class KyGsensorIomapBoardRelationInfo {
    public String id;

    public KyGsensorIomapBoardRelationInfo() {
    }

    public KyGsensorIomapBoardRelationInfo(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}
