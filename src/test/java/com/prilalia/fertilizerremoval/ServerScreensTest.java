/*
 * Checks the screens whose content is loaded over HTTP: the crop menu, each crop's nutrient table
 * and its scaling by the yield goal, unit switching, the info tabs, the nutrient encyclopedia and
 * the privacy policy page. One test points the app at a closed port through the fertilizer.api.url
 * system property to see the failure path. The other tests assert the crops, numbers and page
 * texts they expect to be served.
 */
package com.prilalia.fertilizerremoval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.ViewFlipper;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.prilalia.fertilizerremoval.ui.activities.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import backend.FertilizerBackend;

/** The screens fed by the server, against the backend stand-in. */
public class ServerScreensTest extends AppTestBase {

    private static boolean shown(MainActivity activity, int id) {
        // Only VISIBLE counts as shown; INVISIBLE and GONE both give false.
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void cropMenuComesFromTheServerAndOpens() {
        MainActivity main = chooseUnit(R.id.btnMetric);
        runFrames(main);
        // The menu keeps the served order, and each row has a single cell holding the crop name.
        assertEquals(Arrays.asList(List.of("Corn"), List.of("Soybeans"), List.of("Alfalfa")), rows(main, R.id.lViewCrops));
        assertTrue(((DrawerLayout) main.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START));
        assertEquals("Metric", ((Spinner) main.findViewById(R.id.spinner)).getSelectedItem());
        assertEquals("Tonnes", text(main, R.id.textUnits));
        assertEquals("Total Removal(kg)", text(main, R.id.headMeasureUnit));
    }

    @Test
    public void serverDownShowsTheFailure() throws Exception {
        // Port 0 lets the system pick a free port. The server is stopped after its URL is written
        // to the property, so the app is sent to a port where nothing answers.
        FertilizerBackend down = FertilizerBackend.start(0);
        System.setProperty("fertilizer.api.url", down.url());
        down.stop();
        MainActivity main = chooseUnit(R.id.btnStandard);
        // The failure toast names the unreachable host.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("127.0.0.1"));
        // When the crop list cannot be loaded, no adapter is ever set on it.
        assertNull(((RecyclerView) main.findViewById(R.id.lViewCrops)).getAdapter());
    }

    @Test
    public void cropShowsTheRowsOfTheStoredUnitsWithTheHeaderForStover() {
        MainActivity standard = chooseUnit(R.id.btnStandard);
        selectCrop(standard, "Corn");
        assertEquals("Corn", text(standard, R.id.toolbarTitle));
        // With no goal typed, each Corn row under Standard has its name and three empty cells
        // (grain, stover and total), and the stover header headTab1 is shown.
        assertEquals(Arrays.asList(Arrays.asList("Nitrogen (N)", "", "", ""), Arrays.asList("Phosphate (P2O5)", "", "", "")),
                rows(standard, R.id.rViewNutrient));
        assertEquals("bu", text(standard, R.id.textUnits));
        assertTrue(shown(standard, R.id.headTab1));
        assertFalse(shown(standard, R.id.headTab2));

        MainActivity metric = chooseUnit(R.id.btnMetric);
        selectCrop(metric, "Soybeans");
        // Soybeans under Metric has a single Potash row with one value cell, so headTab2 is shown
        // in place of the stover header.
        assertEquals(List.of(List.of("Potash (K2O)", "")), rows(metric, R.id.rViewNutrient));
        assertEquals("Tonnes", text(metric, R.id.textUnits));
        assertFalse(shown(metric, R.id.headTab1));
        assertTrue(shown(metric, R.id.headTab2));
    }

    @Test
    public void yieldGoalScalesGrainStoverAndTotalAndEmptyBlanksThem() {
        MainActivity main = chooseUnit(R.id.btnStandard);
        selectCrop(main, "Corn");
        EditText goal = main.findViewById(R.id.textYieldGoal);
        goal.setText("150");
        // At goal 150 Corn's Nitrogen is 100.50 grain, 67.50 stover and 168.00 total, which is
        // 0.67, 0.45 and 1.12 per bushel.
        assertEquals(Arrays.asList("Nitrogen (N)", "100.50", "67.50", "168.00"), rows(main, R.id.rViewNutrient).get(0));
        goal.setText("");
        // Clearing the goal empties the cells instead of showing zeros.
        assertEquals(Arrays.asList("Nitrogen (N)", "", "", ""), rows(main, R.id.rViewNutrient).get(0));

        selectCrop(main, "Soybeans");
        goal.setText("50");
        // At goal 50 Soybeans' Potash is 60.00, which is 1.2 per unit of goal.
        assertEquals(List.of(List.of("Potash (K2O)", "60.00")), rows(main, R.id.rViewNutrient));
    }

    @Test
    public void switchingUnitsStoresThemAndRefiltersTheTable() {
        MainActivity main = chooseUnit(R.id.btnStandard);
        selectCrop(main, "Corn");
        ((EditText) main.findViewById(R.id.textYieldGoal)).setText("10");
        ((Spinner) main.findViewById(R.id.spinner)).setSelection(1);
        // At goal 10 in Metric, Corn's Nitrogen is 120.00, 80.00 and 200.00, which is 12, 8 and 20
        // per tonne. So switching units refilters the served rows rather than converting the
        // Standard ones.
        assertEquals(Arrays.asList("Nitrogen (N)", "120.00", "80.00", "200.00"), rows(main, R.id.rViewNutrient).get(0));
        assertEquals("Tonnes", text(main, R.id.textUnits));
        assertEquals("Total Removal(kg)", text(main, R.id.headMeasureUnit2));
        // The chosen unit moves to the first position of the spinner.
        assertEquals("Metric", ((Spinner) main.findViewById(R.id.spinner)).getItemAtPosition(0));

        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A freshly built activity selects Metric, so the switch was stored and not only shown.
        assertEquals("Metric", ((Spinner) again.findViewById(R.id.spinner)).getSelectedItem());
    }

    @Test
    public void eachInfoTabShowsItsPageWithoutTheFirstImage() {
        MainActivity main = chooseUnit(R.id.btnStandard);
        // The tabs and their expected page openings are paired by index.
        int[] tabs = {R.id.tabPrilaLia, R.id.tabAgroLiquid, R.id.tabHelp, R.id.tabRnmf};
        String[] pages = {"Ag PhD: agronomy shows", "Agro-Liquid: liquid", "Help: pick a crop", "RNMF: responsible"};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            settle(main);
            String info = text(main, R.id.infoText);
            assertTrue(info, info.startsWith(pages[i]));
            // U+FFFC is the object replacement character that marks an embedded image in spanned
            // text, so its absence means the page shows without that image.
            assertFalse(info.contains("\uFFFC"));
            // Child 1 of the flipper is the info page.
            assertEquals(1, ((ViewFlipper) main.findViewById(R.id.viewFlipper)).getDisplayedChild());
            assertTrue(main.findViewById(tabs[i]).isSelected());
        }
    }

    @Test
    public void encyclopediaGridOpensAnEntryAndBackReturnsToTheGrid() {
        MainActivity main = chooseUnit(R.id.btnStandard);
        main.findViewById(R.id.tabNutrient).performClick();
        settle(main);
        List<List<String>> grid = rows(main, R.id.rvNutrient);
        assertEquals(Arrays.asList(List.of("Nitrogen"), List.of("Phosphorus"), List.of("Potassium")), grid);
        ((RecyclerView) main.findViewById(R.id.rvNutrient)).getChildAt(1).performClick();
        assertTrue(shown(main, R.id.nutrientTabSecond));
        assertEquals("Phosphorus", text(main, R.id.tvSecondBeansTittle));
        assertTrue(shadowOf((WebView) main.findViewById(R.id.tvSecondTittle)).getLastLoadDataWithBaseURL().data
                .contains("<h1>Phosphorus</h1>"));
        // Back from an entry returns to the grid and hides the flipper.
        main.onBackPressed();
        assertTrue(shown(main, R.id.nutrientTabFirst));
        assertFalse(shown(main, R.id.nutrientTabSecond));
        assertFalse(shown(main, R.id.viewFlipper));
    }

    @Test
    public void nutrientNameInTheCropTableOpensItsPageAndBothBacksReturn() {
        MainActivity main = chooseUnit(R.id.btnStandard);
        selectCrop(main, "Corn");
        RecyclerView table = main.findViewById(R.id.rViewNutrient);
        WebView detail = main.findViewById(R.id.tvSecondTittle);
        // The first pass leaves the page with the back key, the second with the page's back icon.
        for (boolean backKey : new boolean[]{true, false}) {
            // Row 1 is Phosphate, because Corn's rows come in the order Nitrogen, then Phosphate.
            table.getChildAt(1).findViewById(R.id.name).performClick();
            assertTrue(shown(main, R.id.nutrientTabSecond));
            assertTrue(shadowOf(detail).getLastLoadDataWithBaseURL().data.contains("Phosphate in corn"));
            if (backKey) {
                main.onBackPressed();
            } else {
                main.findViewById(R.id.webViewImageBack).performClick();
            }
            assertTrue(shown(main, R.id.viewFlipper));
            assertFalse(shown(main, R.id.nutrientTab));
            // Both ways back restore the crop screen with its title.
            assertEquals("Corn", text(main, R.id.toolbarTitle));
        }
    }

    @Test
    public void privacyPolicyLoadsOnlyWithANetwork() {
        MainActivity main = chooseUnit(R.id.btnStandard);
        WebView policy = main.findViewById(R.id.wvPrivacyPolicy);
        ConnectivityManager network = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Keeps the current network so it can be restored for the second half.
        NetworkInfo up = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        main.findViewById(R.id.tvPrivacyPolicy).performClick();
        assertTrue(shown(main, R.id.rlPrivacyPolicy));
        // Without a network the policy panel still opens, but no URL is loaded into it.
        assertNull(shadowOf(policy).getLastLoadedUrl());

        shadowOf(network).setActiveNetworkInfo(up);
        runFrames(main);
        main.findViewById(R.id.tvPrivacyPolicy).performClick();
        // Once the network is back, the same click loads the policy page.
        assertTrue(shadowOf(policy).getLastLoadedUrl().contains("privacy-policy"));
    }
}
