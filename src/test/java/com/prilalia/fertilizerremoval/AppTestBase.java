package com.prilalia.fertilizerremoval;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilalia.fertilizerremoval.di.module.ApplicationModule;
import com.prilalia.fertilizerremoval.di.module.ApplicationModule_ProvideSharedPreferencesFactory;
import com.prilalia.fertilizerremoval.ui.activities.MainActivity;
import com.prilalia.fertilizerremoval.ui.activities.MeasureMethodActivity;

import butterknife.internal.DebouncingOnClickListener;

import com.karumi.dexter.Dexter;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.FertilizerBackend;

/**
 * Starts the backend stand-in once, points the app at it, and undoes what earlier tests left in
 * library statics: activities registered on the default EventBus, Dexter's unfinished permission
 * request, and ButterKnife's click debouncing, whose re-enabling post was dropped with the
 * earlier test's looper.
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
        Field dexter = Dexter.class.getDeclaredField("instance");
        dexter.setAccessible(true);
        dexter.set(null, null);
        Field clicksEnabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicksEnabled.setAccessible(true);
        clicksEnabled.set(null, true);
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
        settle(activity);
        return activity;
    }

    /** The app's stored settings, read through its own Dagger factories. */
    public static UserManager userManager() {
        Application app = RuntimeEnvironment.getApplication();
        return UserManager_Factory.newInstance(ApplicationModule_ProvideSharedPreferencesFactory
                .provideSharedPreferences(new ApplicationModule(app), app));
    }

    /** Waits until the main screen's loading bar is gone, that is until the server answered. */
    public static void settle(Activity activity) {
        View progress = activity.findViewById(R.id.pbShowLoadData);
        waitUntil(() -> progress.getVisibility() == View.GONE);
    }

    /** Taps the crop of that name in the crop menu and waits for its nutrients. */
    public static void selectCrop(MainActivity activity, String name) {
        RecyclerView crops = activity.findViewById(R.id.lViewCrops);
        for (int i = 0; i < crops.getChildCount(); i++) {
            TextView crop = crops.getChildAt(i).findViewById(R.id.cropName);
            if (crop.getText().toString().equals(name)) {
                crops.getChildAt(i).performClick();
                settle(activity);
                return;
            }
        }
        fail("no crop " + name);
    }

    /** The text of a TextView on the main screen. */
    public static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts of each row of a list, laid out as shown. */
    public static List<List<String>> rows(MainActivity activity, int listId) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(listId);
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            collectTexts(list.getChildAt(i), texts);
            rows.add(texts);
        }
        return rows;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
