/*
 * Checks the start-up path: the splash screen waits two seconds and then opens the unit chooser
 * when no unit is stored, or the main screen once one is. Each unit button on the chooser stores
 * its unit, which a fresh main screen shows as its spinner selection.
 */
package com.prilalia.fertilizerremoval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.prilalia.fertilizerremoval.ui.activities.MainActivity;
import com.prilalia.fertilizerremoval.ui.activities.MeasureMethodActivity;
import com.prilalia.fertilizerremoval.ui.activities.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/** The splash routes by the stored unit; each unit button stores its unit. */
public class StartTest extends AppTestBase {

    private SplashActivity splashFor(long millis) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main looper's clock by the given time, so only posts due by then have run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        return splash;
    }

    @Test
    public void splashWaitsTwoSecondsThenAsksForUnitsWhenNoneIsStored() {
        // At 1900 ms the splash is still open; the further 100 ms reaches the two-second mark, and
        // the unit chooser starts.
        assertFalse(splashFor(1900).isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        nextStarted(MeasureMethodActivity.class);
    }

    @Test
    public void splashOpensMainScreenOnceAUnitIsStored() {
        // Tapping Metric on the unit chooser stores a unit, which changes where the splash goes
        // next.
        Robolectric.buildActivity(MeasureMethodActivity.class).setup().get()
                .findViewById(R.id.btnMetric).performClick();
        nextStarted(MainActivity.class);
        assertTrue(splashFor(2000).isFinishing());
        nextStarted(MainActivity.class);
    }

    @Test
    public void eachUnitButtonStoresItsUnitAndOpensMainScreen() {
        for (int button : new int[]{R.id.btnStandard, R.id.btnMetric}) {
            MeasureMethodActivity units = Robolectric.buildActivity(MeasureMethodActivity.class).setup().get();
            units.findViewById(button).performClick();
            // The unit chooser finishes itself after storing the unit.
            assertTrue(units.isFinishing());
            nextStarted(MainActivity.class);
            String stored = unitShownOnMainScreen();
            assertEquals(button == R.id.btnStandard ? "Standard" : "Metric", stored);
        }
    }

    private static String unitShownOnMainScreen() {
        // Reads the stored unit back through a newly built main screen's spinner selection.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return ((android.widget.Spinner) main.findViewById(R.id.spinner)).getSelectedItem().toString();
    }
}
