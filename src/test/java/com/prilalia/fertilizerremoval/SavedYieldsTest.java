/*
 * Drives the main screen's save icon and reads the result back through YieldItem.getAll() and the
 * saved-yields list. In the dialog the save icon opens, the positive button stores the current
 * crop and goal, and the negative button offers the yield by e-mail without storing it. Every test
 * starts from cornAt, which picks the Standard unit, selects Corn and types the goal before
 * choosing a dialog button. A later save of a reopened yield updates its row instead of adding
 * one, and swiping a row deletes it.
 */
package com.prilalia.fertilizerremoval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.prilalia.fertilizerremoval.beans.local.YieldItem;
import com.prilalia.fertilizerremoval.ui.activities.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

/** Saving, e-mailing, listing, reopening and deleting yields. */
public class SavedYieldsTest extends AppTestBase {

    /** Shows Corn with the goal typed, taps the save icon and takes the dialog's choice. */
    private static MainActivity cornAt(String goal, int dialogButton) {
        MainActivity main = chooseUnit(R.id.btnStandard);
        selectCrop(main, "Corn");
        ((EditText) main.findViewById(R.id.textYieldGoal)).setText(goal);
        choose(main, dialogButton);
        return main;
    }

    /**
     * The main looper is idled after each click because the click's work is posted there: the
     * first idle lets the dialog exist before getLatestDialog reads it, and the second lets the
     * save, the toast and the list refresh run before the caller asserts.
     */
    private static void choose(MainActivity main, int dialogButton) {
        main.findViewById(R.id.iconSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(dialogButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void saveStoresTheYieldAndShowsTheSavedList() {
        MainActivity main = cornAt("150", DialogInterface.BUTTON_POSITIVE);
        assertEquals("Yield Saved", ShadowToast.getTextOfLatestToast());
        List<YieldItem> stored = YieldItem.getAll();
        assertEquals(1, stored.size());
        // The expected list mixes a String, an Integer and a String, so the goal must come back as
        // the number 150, not the text "150".
        assertEquals(Arrays.asList("Corn", 150, "Standard"),
                Arrays.asList(stored.get(0).getName(), stored.get(0).getYieldGoal(), stored.get(0).getMetricType()));
        // Nutrients are stored as one JSON string, and only this key and value are checked, so
        // other fields may change without breaking the test.
        assertTrue(stored.get(0).getNutrients().contains("\"units\":\"Tonnes\""));
        // A saved row shows the crop name and the goal followed by the first three letters of the
        // unit in brackets, so Standard at 150 becomes "150(Sta)".
        assertEquals(List.of(List.of("Corn", "150(Sta)")), rows(main, R.id.rViewSavedYields));
    }

    @Test
    public void saveOrEmailWithoutAGoalAsksForOne() {
        // Two passes, one for the save button and one for the e-mail button, since both must
        // refuse an empty goal.
        for (int button : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            // Resetting the toasts keeps the first pass's message from satisfying the second
            // pass's check.
            ShadowToast.reset();
            MainActivity main = cornAt("", button);
            assertEquals("Please enter Yield Goal", ShadowToast.getTextOfLatestToast());
            // Drains every started activity, so no chooser may have been opened anywhere in the
            // pass.
            for (Intent started; (started = shadowOf(main).getNextStartedActivity()) != null; ) {
                assertNotEquals(Intent.ACTION_CHOOSER, started.getAction());
            }
        }
        assertTrue(YieldItem.getAll().isEmpty());
    }

    @Test
    public void emailListsEachNutrientsTotal() {
        MainActivity main = cornAt("150", DialogInterface.BUTTON_NEGATIVE);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        // The expected subject has two spaces between the goal and the unit, and the equality
        // needs that exact text.
        assertEquals("Farm Show - Corn at 150  bu", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        // Nitrogen's total matches the crop table at goal 150: grain 100.50 plus stover 67.50
        // gives 168.00. The body is passed as the failure message so a mismatch prints it.
        assertTrue(body, body.contains("Nitrogen:  168.00 lbs\nPhosphate:  76.50 lbs\n"));
        // E-mailing alone leaves the store empty.
        assertTrue(YieldItem.getAll().isEmpty());
    }

    @Test
    public void savedYieldsTabListsStoredYieldsAfterRecreationOrSaysThereAreNone() {
        MainActivity empty = chooseUnit(R.id.btnStandard);
        empty.findViewById(R.id.tabSavedYields).performClick();
        // With nothing saved yet, the no-yields message is visible.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.textNoSavedFields).getVisibility());

        cornAt("150", DialogInterface.BUTTON_POSITIVE);
        // A newly built activity has to read the yield from storage, so this shows the save
        // outlives the activity that made it.
        MainActivity recreated = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(recreated);
        recreated.findViewById(R.id.tabSavedYields).performClick();
        assertEquals(View.GONE, recreated.findViewById(R.id.textNoSavedFields).getVisibility());
        assertEquals(List.of(List.of("Corn", "150(Sta)")), rows(recreated, R.id.rViewSavedYields));
        assertEquals("Saved Yields", text(recreated, R.id.toolbarTitle));
    }

    @Test
    public void reopeningASavedYieldRestoresItAndSavingAgainUpdatesIt() {
        MainActivity main = cornAt("150", DialogInterface.BUTTON_POSITIVE);
        ((Spinner) main.findViewById(R.id.spinner)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.tabSavedYields).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) main.findViewById(R.id.rViewSavedYields)).getChildAt(0).performClick();

        assertEquals("Corn", text(main, R.id.toolbarTitle));
        assertEquals("150", text(main, R.id.textYieldGoal));
        assertEquals("Standard", ((Spinner) main.findViewById(R.id.spinner)).getItemAtPosition(0));
        assertEquals("bu", text(main, R.id.textUnits));
        // The restored row is recomputed from the goal of 150: 100.50 + 67.50 = 168.00.
        assertEquals(Arrays.asList("Nitrogen (N)", "100.50", "67.50", "168.00"), rows(main, R.id.rViewNutrient).get(0));

        ((EditText) main.findViewById(R.id.textYieldGoal)).setText("200");
        choose(main, DialogInterface.BUTTON_POSITIVE);
        // Saving the reopened yield keeps the count at one and changes its goal to 200, so it
        // updates the row rather than inserting another.
        assertEquals(1, YieldItem.getAll().size());
        assertEquals(200, YieldItem.getAll().get(0).getYieldGoal());
    }

    @Test
    public void swipingARowDeletesThatYield() throws Exception {
        cornAt("150", DialogInterface.BUTTON_POSITIVE);
        MainActivity main = cornAt("90", DialogInterface.BUTTON_POSITIVE);
        RecyclerView list = main.findViewById(R.id.rViewSavedYields);
        rows(main, R.id.rViewSavedYields);
        // An ItemTouchHelper attaches itself as an item decoration, so the last decoration is
        // taken as the swipe helper; a decoration added after it would break this cast.
        ItemTouchHelper swipe = (ItemTouchHelper) list.getItemDecorationAt(list.getItemDecorationCount() - 1);
        // The helper's private callback is read by reflection so that onSwiped can be called
        // directly, without simulating a touch gesture. This relies on the library's field name.
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ((ItemTouchHelper.Callback) callback.get(swipe))
                .onSwiped(list.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);

        assertEquals("Yield Deleted", ShadowToast.getTextOfLatestToast());
        // The remaining goal is 90, so the row at adapter position 0 held the first-saved yield of
        // 150.
        assertEquals(List.of(90), YieldItem.getAll().stream().map(YieldItem::getYieldGoal).toList());
        assertEquals(List.of(List.of("Corn", "90(Sta)")), rows(main, R.id.rViewSavedYields));
    }
}
