package com.prilalia.fertilizerremoval;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.prilalia.fertilizerremoval.ui.activities.MainActivity;
import com.prilalia.fertilizerremoval.ui.activities.MeasureMethodActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.FertilizerBackend;

/**
 * Starts the backend stand-in once, points the app at it, and gives each test a fresh default
 * EventBus (activities of earlier tests stay registered on the old one).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static FertilizerBackend backend;

    @Before
    public void setUpApp() throws Exception {
        if (backend == null) {
            backend = FertilizerBackend.start(0);
        }
        System.setProperty("fertilizer.api.url", backend.url());
        Field defaultBus = EventBus.class.getDeclaredField("defaultInstance");
        defaultBus.setAccessible(true);
        defaultBus.set(null, null);
    }

    /** Runs the main looper until the condition holds, while HTTP calls finish on their threads. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Runs a second of screen frames: Robolectric lays views out but draws none by itself, so
     * animations driven from drawing, such as the drawer sliding open, need these.
     */
    public static void runFrames(Activity activity) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            activity.getWindow().getDecorView().draw(canvas);
        }
    }

    /** The next activity the app started, checked to be of the given class. */
    public static Intent nextStarted(Class<? extends Activity> expected) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null || !next.getComponent().getClassName().equals(expected.getName())) {
            fail("expected " + expected.getSimpleName() + " to start, got " + next);
        }
        return next;
    }

    /** Picks a unit on the unit screen, as a new user does, and opens the main screen it starts. */
    public static MainActivity chooseUnit(int buttonId) {
        MeasureMethodActivity units = Robolectric.buildActivity(MeasureMethodActivity.class).setup().get();
        units.findViewById(buttonId).performClick();
        Intent main = nextStarted(MainActivity.class);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        View progress = activity.findViewById(R.id.pbShowLoadData);
        waitUntil(() -> progress.getVisibility() == View.GONE);
        return activity;
    }
}
