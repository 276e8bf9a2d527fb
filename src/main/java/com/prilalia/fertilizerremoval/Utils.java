/*
 * Returns the default display's size in pixels from the window manager. It returns null when the
 * context yields no window manager, so callers must check for null.
 */
package com.prilalia.fertilizerremoval;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

public class Utils {
    public static Point getScreenSize(Context context) {

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = null;
        Point size = null;
        if (wm == null) {
            return size;
        }
        display = wm.getDefaultDisplay();
        size = new Point();
        display.getSize(size);
        return size;
    }
}
