package com.prilalia.fertilizerremoval.beans.events;

/**
 * show is true for a nutrient row with stover (header row 1), false for one without (row 2).
 */
public class ChangeHeadTabEvent {
    private final boolean show;

    public ChangeHeadTabEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
