/*
 * Holds one configuration entry linking a PKE type number to a related board id and a
 * reserved-keys string, with creation and update timestamps kept as text. Besides trivial
 * accessors, it builds a readable one-line dump of all six fields in toString.
 */
package com.example.kydzremotegenerator.entity;

public class KyPketypeConfigParamInfo {

    public String id;

    public int pkeType;

    public String relationBoardid; /*关联板子*/

    public String reserveKeys; /*保留字段*/

    public String createTime; /*创建时间*/

    public String updateTime; /*更新时间*/

    /**
     * Leaves pkeType at 0 and every String null.
     */
    public KyPketypeConfigParamInfo() {
    }

    public KyPketypeConfigParamInfo(String id, int pkeType, String relationBoardid, String reserveKeys, String createTime, String updateTime) {
        this.id = id;
        this.pkeType = pkeType;
        this.relationBoardid = relationBoardid;
        this.reserveKeys = reserveKeys;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public int getPkeType() {
        return pkeType;
    }

    public String getRelationBoardid() {
        return relationBoardid;
    }

    public String getReserveKeys() {
        return reserveKeys;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPkeType(int pkeType) {
        this.pkeType = pkeType;
    }

    public void setRelationBoardid(String relationBoardid) {
        this.relationBoardid = relationBoardid;
    }

    public void setReserveKeys(String reserveKeys) {
        this.reserveKeys = reserveKeys;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Single-quotes each String field and prints the int bare; a null String shows as 'null'. For
     * id a1, pkeType 3 and the rest null, the output starts KyPketypeConfigParamInfo{id='a1',
     * pkeType=3, relationBoardid='null'.
     */
    @Override
    public String toString() {
        return "KyPketypeConfigParamInfo{" +
                "id='" + id + '\'' +
                ", pkeType=" + pkeType +
                ", relationBoardid='" + relationBoardid + '\'' +
                ", reserveKeys='" + reserveKeys + '\'' +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                '}';
    }
}
