/*
 * An event that carries the long id of a clicked saved yield.
 */
package com.prilalia.fertilizerremoval.beans.events;

public class SavedYieldClicked {
    private final long id;

    public SavedYieldClicked(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}
