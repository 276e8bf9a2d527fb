/*
 * Callback for reporting a click on the item at a position.
 */
package com.prilalia.fertilizerremoval.di.module;

public interface ClickItem {
    public void showHtmlContent(int position);
}
