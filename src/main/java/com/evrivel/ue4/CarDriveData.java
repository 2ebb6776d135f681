/*
 * Holds one snapshot of car drive values: three ints, three float arrays, an int array of
 * obstacles and an array of ObjectData, set through either constructor.
 */
package com.evrivel.ue4;

/**
 * Container to hold car drive data.
 */
public class CarDriveData {
    int radar;
    int slope;
    int width;

    // float list
    float[] path;
    float[] forwardGuideLine;
    float[] backGuideLine;

    // int list
    int[] obstacles;

    ObjectData[] objectDataArray;

    /**
     * Starts every int at 0 and every array empty, except objectDataArray, which is not assigned
     * here and so stays null.
     */
    public CarDriveData() {
        radar = 0;
        slope = 0;
        width = 0;
        path = new float[0];
        forwardGuideLine = new float[0];
        backGuideLine = new float[0];
        obstacles = new int[0];
    }

    /**
     * Stores each array reference as given, so later changes made by the caller show through in
     * this object.
     */
    public CarDriveData(
            int radar,
            int slope,
            int width,
            float[] path,
            float[] forwardGuideLine,
            float[] backGuideLine,
            int[] obstacles,
            ObjectData[] objectDataArray
    ) {
        this.radar = radar;
        this.slope = slope;
        this.width = width;
        this.path = path;
        this.forwardGuideLine = forwardGuideLine;
        this.backGuideLine = backGuideLine;
        this.obstacles = obstacles;
        this.objectDataArray = objectDataArray;
    }
}
