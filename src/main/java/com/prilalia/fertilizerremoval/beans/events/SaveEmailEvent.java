/*
 * Carries one mutable boolean as the event's whole payload.
 */
package com.prilalia.fertilizerremoval.beans.events;

public class SaveEmailEvent {
    private boolean isSave;

    public SaveEmailEvent(boolean isSave) {
        this.isSave = isSave;
    }


    public boolean isSave() {
        return isSave;
    }

    public void setIsSave(boolean isSave) {
        this.isSave = isSave;
    }
}
