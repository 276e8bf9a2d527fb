/*
 * Declares what the main screen must be able to display, so screen logic can push crop menus,
 * nutrient lists, spinner entries, yield text and messages into the UI without touching Android
 * views. getUnitText is the only method that reads a value back from the view. sendEmail hands a
 * prepared Intent to the implementer to launch.
 */
package com.prilalia.fertilizerremoval.di;

import android.content.Intent;

import com.prilalia.fertilizerremoval.beans.local.YieldItem;
import com.prilalia.fertilizerremoval.beans.server.CropResponseData;
import com.prilalia.fertilizerremoval.beans.server.Nutrient;
import com.prilalia.fertilizerremoval.beans.server.nutrientModel.NutireantModel;

import java.util.List;

public interface MainView {
    void showError(String error);

    void setMenu(List<CropResponseData> data);

    void setNutrientList(List<NutireantModel.Datum> data);

    void setSpinner(List<String> data);

    void changeNutrientYieldGoal(float desiredGoal);

    void setYieldGoalText(String text);

    void displayViewFlipperChild(int index);

    void showNutrientsForCrop(List<Nutrient> nutrients);

    void showMessage(String message);

    String getUnitText();

    void setInfoText(String text);

    void setToolbarTitle(String title);

    void setUnitsText(String text);

    void setHeadMeasureUnit(String text);

    void showSavedYields(List<YieldItem> all);

    void sendEmail(Intent emailIntent);
}
