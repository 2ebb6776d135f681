/*
 * Holds one object's uid, type, motion value, location and rotation arrays, and extra int
 * parameters.
 */
package com.evrivel.ue4;

public class ObjectData {
    int uid;
    int type;

    // TODO:  坐标系约定、运动状态、行为状态、扩展字段是啥？先定义到这里
    int motion;
    float[] location;
    float[] rotation;

    int[] extendParams;

    /**
     * Defaults uid and type to -1, motion to 0 and each array to empty rather than null.
     */
    public ObjectData() {
        uid = -1;
        type = -1;
        motion = 0;
        location = new float[0];
        rotation = new float[0];

        extendParams = new int[0];
    }

    /**
     * Keeps the given arrays by reference.
     */
    public ObjectData(
            int uid,
            int type,
            int motion,
            float[] location,
            float[] rotation,
            int[] extendParams
    ) {
        this.uid = uid;
        this.type = type;

        this.motion = motion;
        this.location = location;
        this.rotation = rotation;

        this.extendParams = extendParams;
    }
}
