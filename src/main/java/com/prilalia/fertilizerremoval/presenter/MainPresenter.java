/*
 * Drives the main screen: most methods start a FertilizerApi call whose Retrofit callback passes
 * data or error messages to the MainView, and the rest work on YieldItem records and local state.
 * The measure unit in UserManager decides which nutrients and labels are shown. nutrientList keeps
 * the full list on screen and selectedItem the open saved yield; getNutrients clears it and
 * savedYieldSelected sets it, which decides whether saveYield creates or updates. init must run
 * before any call that reaches the view.
 */
package com.prilalia.fertilizerremoval.presenter;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.prilalia.fertilizerremoval.UserManager;
import com.prilalia.fertilizerremoval.api.FertilizerApi;
import com.prilalia.fertilizerremoval.beans.local.YieldItem;
import com.prilalia.fertilizerremoval.beans.server.ContentResponse;
import com.prilalia.fertilizerremoval.beans.server.CropNutrientsResponse;
import com.prilalia.fertilizerremoval.beans.server.CropResponse;
import com.prilalia.fertilizerremoval.beans.server.Error;
import com.prilalia.fertilizerremoval.beans.server.GeneralResponse;
import com.prilalia.fertilizerremoval.beans.server.Nutrient;
import com.prilalia.fertilizerremoval.beans.server.nutrientModel.NutireantModel;
import com.prilalia.fertilizerremoval.di.MainView;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class MainPresenter implements BasePresenter<MainView> {
    private String  token;
    private final UserManager userManager;
    /**
     * Full nutrient list on screen, holding both units; it is filtered each time it is shown.
     */
    private List<Nutrient> nutrientList;
    private YieldItem selectedItem;
    private final FertilizerApi apiClient;
    private MainView view;

    @Override
    public void init(MainView view) {
        this.view = view;
    }

    public MainPresenter(UserManager userManager, FertilizerApi apiClient) {
        this.userManager = userManager;
        this.apiClient = apiClient;
    }

    /**
     * Requests crops for the menu; a null body is ignored and an unsuccessful one shows each
     * error. Spinner and labels are set at once, before the reply, since they need only
     * UserManager.
     */
    public void fetchDataDrawer() {
        apiClient.getAllCrops(new Callback<CropResponse>() {
            @Override
            public void success(CropResponse cropResponse, Response response) {
               if (cropResponse != null) {
                   if (cropResponse.isSuccess()) {
                       view.setMenu(cropResponse.getData());
                   } else {
                       for (Error error : cropResponse.getError()) {
                           view.showError(error.getMessage());
                       }
                   }
               }
            }
            @Override
            public void failure(RetrofitError error) {
                view.showError(error.getMessage());
            }
        });
        getListForSpinner();
        setMeasureUnits("");
    }

    /**
     * Standard shows the given unit, or "Tons" if it is empty, with lbs in the header; any other
     * unit ignores the argument and shows "Tonnes" with kg. E.g. Standard with "Bushels" gives
     * "Bushels" and "Total Removal(lbs)".
     */
    private void setMeasureUnits(String units) {
        if (userManager.getMeasureUnit().equals("Standard")) {
            String measureUnits = TextUtils.isEmpty(units) ? "Tons" : units;
            view.setUnitsText(measureUnits);
            view.setHeadMeasureUnit("Total Removal(lbs)");
        } else {
            view.setUnitsText("Tonnes");
            view.setHeadMeasureUnit("Total Removal(kg)");
        }
    }

    /**
     * Fetches a crop's nutrients; the full list is kept for unit switches, saving and email, and
     * only the current unit's subset is shown.
     */
    public void getNutrients(int id) {
        apiClient.getCrop(String.valueOf(id), "nutrients", new Callback<CropNutrientsResponse>() {
            @Override
            public void success(CropNutrientsResponse cropNutrientsResponse, Response response) {
                if (cropNutrientsResponse.isSuccess()) {
                    selectedItem = null;
                    nutrientList = cropNutrientsResponse.getData().getNutrients();
                    view.showNutrientsForCrop(filterNutrientsByUnits(cropNutrientsResponse.getData().getNutrients()));
                } else {
                    for (Error error : cropNutrientsResponse.getError()) {
                        view.showError(error.getMessage());
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                view.showError(error.getMessage());
            }
        });
    }

    /**
     * On an unsuccessful reply the whole error collection is shown as one message built by
     * toString.
     */
    public void getNutrientsEncyclopedia() {
        apiClient.getNutrientsEncyclopedia(new Callback<NutireantModel>() {
            @Override
            public void success(NutireantModel cropNutrientsEncyclopediaResponse, Response response) {
                if (cropNutrientsEncyclopediaResponse.getSuccess()) {
                    Log.e("TAG", "get getNutrientsEncyclopedia String "+ cropNutrientsEncyclopediaResponse.getData());
                    view.setNutrientList(cropNutrientsEncyclopediaResponse.getData());
                } else {
                    view.showError(cropNutrientsEncyclopediaResponse.getErrors().toString());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                view.showError(error.getMessage());
            }
        });
    }

    /**
     * Standard keeps nutrients whose units aren't "Tonnes", Metric only those that are; e.g. units
     * ["Bushels", "Tonnes"] keep the first under Standard and the second under Metric. Null input
     * returns an empty list.
     */
    private List<Nutrient> filterNutrientsByUnits(List<Nutrient> data) {
        List<Nutrient> filteredNutrients = new ArrayList<>();
        String measureUnits = "";
        if (data != null) {
            for (Nutrient item : data) {
                if (userManager.getMeasureUnit().equals("Standard")) {
                    if (!item.getUnits().equals("Tonnes")) {
                        filteredNutrients.add(item);
                        // The last kept unit becomes the Standard label; if none is kept it stays
                        // empty and the label falls back to "Tons".
                        measureUnits = item.getUnits();
                    }
                } else {
                    if (item.getUnits().equals("Tonnes")) {
                        filteredNutrients.add(item);
                    }
                }
            }
            if (userManager.getMeasureUnit().equals("Standard")) {
                setMeasureUnits(measureUnits);
            }
        }
        return filteredNutrients;
    }

    /**
     * Registers the token as an Android device for the zip code, then links it to the app, also
     * when the server answers that it "has already been taken"; other errors and failures are
     * dropped.
     */
    public void registerForPush(String token, String zipCode) {
        Log.e("TAG", "Api calling time");
         apiClient.registerDevice(token, "Android", zipCode, new Callback<GeneralResponse>() {
             @Override
                public void success(GeneralResponse generalResponse, Response response) {
                 if (generalResponse.isSuccess()) {
                     connectToApp(token);
                    } else {
                     Error[] errors = generalResponse.getError();
                    for (Error error : errors) {
                        if (error.getMessage().contains("has already been taken")) {
                            connectToApp(token);
                        }
                    }
                }
            }
             @Override
             public void failure(RetrofitError error) {

             }
        });
    }

    /**
     * Push is marked active and the token stored as push and device token only after the link
     * succeeds.
     */
    private void connectToApp(final String token) {
        apiClient.connectAppToDevice(token, "Fertilizer Removal", new Callback<GeneralResponse>() {
            @Override
            public void success(GeneralResponse generalResponse, Response response) {
                if (generalResponse.isSuccess()) {
                    userManager.activatePush();
                    userManager.setPushToken(token);
                    userManager.setDeviceToken(token);
                }
            }
            @Override
            public void failure(RetrofitError error) {

            }
        });
    }

    /**
     * Empty text counts as a goal of 1; otherwise it is parsed, e.g. "2.5" gives 2.5, and text
     * such as "-" throws NumberFormatException.
     */
    public void nutrientGoalChanged(Editable s) {
        if (TextUtils.isEmpty(s.toString())) {
            view.changeNutrientYieldGoal(1);
        } else {
            view.changeNutrientYieldGoal(Float.parseFloat(s.toString()));
        }
    }

    private void getListForSpinner() {
        List<String> list = getListSpinner();
        view.setSpinner(list);
    }

    /**
     * Two entries, current unit first: Metric gives [Metric, Standard]. Any unit other than
     * Standard gets Standard as the alternative, so position 0 is always the current unit.
     */
    @NonNull
    private List<String> getListSpinner() {
        List<String> measureUnits = new ArrayList<>();
        String currentUnit = userManager.getMeasureUnit();
        measureUnits.add(currentUnit);
        if (currentUnit.equals("Standard")) {
            measureUnits.add("Metric");
        } else {
            measureUnits.add("Standard");
        }
        return measureUnits;
    }



    public void tabClicked(String tag) {
        apiClient.getContent(tag, new Callback<ContentResponse>() {
            @Override
            public void success(ContentResponse contentResponse, Response response) {
                if (contentResponse.isSuccess()) {
                    String data = contentResponse.getData().getContent();
                    // Only the first <img ...> tag is removed, self-closed or not; e.g.
                    // "a<img src=x/>b" and "a<img src=x>b" both become "ab".
                    int indexOfImage = data.indexOf("<img");
                    if (indexOfImage != -1) {
                        int endOfImage = data.indexOf(">", indexOfImage);
                        data = data.substring(0, indexOfImage) + data.substring(endOfImage + 1);
                    }

                    view.setInfoText(data);
                    } else {
                    for (Error error : contentResponse.getError()) {
                        view.showError(error.getMessage());
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                view.showError(error.getMessage());
            }
        });
    }

    /**
     * With no saved yield open, stores a new record with name, goal, current unit and the full
     * nutrient list as JSON; with one open, only its goal changes. The saved list is redrawn
     * either way.
     */
    public void saveYield(int yieldGoal, String name) {
        if (selectedItem == null) {
            YieldItem yieldItem = new YieldItem();
            yieldItem.setName(name);
            yieldItem.setYieldGoal(yieldGoal);
            yieldItem.setMetricType(userManager.getMeasureUnit());
            Gson gson = new Gson();
            String json = gson.toJson(nutrientList);
            yieldItem.setNutrients(json);
            yieldItem.save();
            view.showMessage("Yield Saved");
        } else {
            selectedItem.setYieldGoal(yieldGoal);
            selectedItem.save();
        }
        savedYields();
    }

    public void savedYields() {
        view.showSavedYields(YieldItem.getAll());
    }

    /**
     * Reopens a saved yield; its unit becomes the user's unit before labels and filtering run,
     * since both read it from UserManager, and the spinner is rebuilt to show it first.
     */
    public void savedYieldSelected(long id) {
        selectedItem = YieldItem.getItemById(id);
        view.setToolbarTitle(selectedItem.getName());
        Nutrient[] nutrients = new Gson().fromJson(selectedItem.getNutrients(), Nutrient[].class);
        nutrientList = Arrays.asList(nutrients);
        userManager.setMeasureUnit(selectedItem.getMetricType());
        setMeasureUnits("");
        view.showNutrientsForCrop(filterNutrientsByUnits(nutrientList));
        view.displayViewFlipperChild(0);
        view.setYieldGoalText(String.valueOf(selectedItem.getYieldGoal()));
        getListForSpinner();

    }

    /**
     * Each total is grain × yield plus stover × yield when stover is set; e.g. grain "0.9", stover
     * "0.45" and yield 200 give 180 + 90 = 270, written "270.00" with lbs or kg.
     */
    public void sendEmail(int yield, String category) {
        String measureUnits = userManager.getMeasureUnit().equals("Standard") ? "lbs" : "kg";
        StringBuilder message = new StringBuilder();
        message.append("Thank you for using the Farm Show Fertilizer Removal by Crop App.\nHere are your fertilizer removal results for " + category + " at " + yield + "  " + view.getUnitText() + ".\n\n");
        message.append("Nutrient\n\n");
        for (Nutrient nutrient : filterNutrientsByUnits(nutrientList)) {
            float measure = Float.parseFloat(nutrient.getGrain()) * yield;
            if (nutrient.getStover() != null) {
                measure += Float.parseFloat(nutrient.getStover()) * yield;
            }
            // The "#.00" pattern drops a zero integer part, so 0.5 prints ".50".
            message.append(nutrient.getName() + ":  " + new DecimalFormat("#.00").format(measure) + " " + measureUnits + "\n");
        }
        message.append("\nFor more information and to watch full episodes of Farm Show, visit:\nhttp://www.farmshow.example\n\nSponsored by Sample Sponsor.");
         Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setType("plain/text");
        // setData after setType clears the type, so only the mailto: scheme steers app matching.
        intent.setData(Uri.parse("mailto:") ); // only email apps should handle this
        intent.putExtra(Intent.EXTRA_SUBJECT, "Farm Show - " + category + " at " + yield + "  " + view.getUnitText());
        intent.putExtra(Intent.EXTRA_TEXT, message.toString());
        view.sendEmail(intent);

    }

    /**
     * pos indexes getListSpinner, so 0 keeps the current unit and 1 switches; e.g. from Standard,
     * 1 stores Metric, sets the Tonnes and kg labels and shows only Tonnes nutrients.
     */
    public void measureUnitChanged(int pos) {
        List<String> measureUnits = getListSpinner();
        if (!measureUnits.get(pos).equals(userManager.getMeasureUnit())) {
            userManager.setMeasureUnit(measureUnits.get(pos));
            setMeasureUnits("");
            getListForSpinner();
            view.showNutrientsForCrop(filterNutrientsByUnits(nutrientList));
        }
    }

    /**
     * pos must match the order of YieldItem.getAll() as shown, since that list is fetched again
     * and indexed here.
     */
    public void yieldDeleted(int pos) {
        YieldItem.getAll().get(pos).delete();
        savedYields();
    }

    /**
     * Re-registers with a new zip only when a push token is stored; this class stores it only
     * after a successful link in connectToApp.
     */
    public void checkToken(String zipCode) {
        if (!TextUtils.isEmpty(userManager.getPushToken())) {
            registerForPush(userManager.getPushToken(), zipCode);
        }
    }
}
