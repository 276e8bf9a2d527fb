/*
 * start() resolves the launcher activity from the package manager, runs it, and advances the main
 * looper two seconds so the splash can start the next screen, which show() then builds. show()
 * waits for the loading bar when the screen has one, draws frames and prints the visible text
 * tree.
 */
package com.prilalia.fertilizerremoval;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The README's start command: runs the app under Robolectric from the manifest's launcher
 * activity against the backend stand-in, lets the splash pass and prints the screen it lands on.
 * With -Dchoose=Standard (or Metric) it then taps that unit button and prints the next screen.
 */
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(activityClass(launch), launch).setup();
        // If the splash has started nothing by then, getNextStartedActivity returns null and
        // activityClass throws a NullPointerException.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Activity screen = show(shadowOf(app).getNextStartedActivity());
        String choice = System.getProperty("choose");
        if (choice != null) {
            // Any value other than Metric, case ignored, picks the Standard button; if the screen
            // lacks that button, nothing is tapped.
            Button button = screen.findViewById("Metric".equalsIgnoreCase(choice) ? R.id.btnMetric : R.id.btnStandard);
            if (button != null) {
                System.out.println("Tapping " + button.getText());
                button.performClick();
                show(shadowOf(app).getNextStartedActivity());
            }
        }
    }

    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        // Robolectric only records started intents, so the target class is loaded by name from the
        // intent's component; an intent without an explicit component throws here.
        return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    }

    private static Activity show(Intent intent) throws ClassNotFoundException {
        Activity screen = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
        // Only screens that have the loading bar wait for the server, because settle would
        // otherwise get a null view and throw.
        if (screen.findViewById(R.id.pbShowLoadData) != null) {
            settle(screen);
        }
        runFrames(screen);
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView(), "");
        return screen;
    }

    private static void print(View view, String indent) {
        // Hidden or gone views are skipped together with their whole subtrees, so only what is on
        // screen is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
