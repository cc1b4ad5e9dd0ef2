/*
 * A mutable holder for one town's map position and picture. The position fields are fractions of
 * the map size: for example, 0.25 and 0.5 put the point a quarter of the way across and halfway
 * down. The picture is an Android resource id.
 */
package com.fenmevik.component.newstwo.mvp.matrixmap;

/**
 * Where a town sits on the map, as fractions of the map's width and height, and its picture.
 */
public class BlueLocationEntity {
    /**
     * Horizontal offset as a fraction of the map width, where 0 is the left edge.
     */
    private double widthPercentage;
    /**
     * Vertical offset as a fraction of the map height, where 0 is the top edge.
     */
    private double heightPercentage;
    private double imageWidthPercentage;
    private double imageHeightPercentage;
    /**
     * A drawable resource id, which stays 0 until it is set.
     */
    private int currentBitmapResourceId;

    public double getWidthPercentage() {
        return widthPercentage;
    }

    public void setWidthPercentage(double widthPercentage) {
        this.widthPercentage = widthPercentage;
    }

    public double getHeightPercentage() {
        return heightPercentage;
    }

    public void setHeightPercentage(double heightPercentage) {
        this.heightPercentage = heightPercentage;
    }

    public void setImageWidthPercentage(double imageWidthPercentage) {
        this.imageWidthPercentage = imageWidthPercentage;
    }

    public void setImageHeightPercentage(double imageHeightPercentage) {
        this.imageHeightPercentage = imageHeightPercentage;
    }

    public int getCurrentBitmapResourceId() {
        return currentBitmapResourceId;
    }

    public void setCurrentBitmapResourceId(int currentBitmapResourceId) {
        this.currentBitmapResourceId = currentBitmapResourceId;
    }
}
