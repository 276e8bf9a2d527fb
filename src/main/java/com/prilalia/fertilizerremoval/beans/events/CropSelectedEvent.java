/*
 * An event that carries a crop's numeric id and its display name, both set once at construction.
 */
package com.prilalia.fertilizerremoval.beans.events;

public class CropSelectedEvent {
    private final int cropId;
    private final String name;

    public CropSelectedEvent(int cropId, String name) {
        this.cropId = cropId;
        this.name = name;
    }

    public int getCropId() {
        return cropId;
    }

    public String getName() {
        return name;
    }
}
