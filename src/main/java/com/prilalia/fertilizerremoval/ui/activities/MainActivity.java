/*
 * Runs the app's main screen: it binds views with ButterKnife, gets a presenter and a user store
 * by injection, and shows whatever the presenter hands back through the MainView callbacks, such
 * as the crop menu, nutrient tables, info HTML, saved yields and the encyclopedia grid. User
 * actions go the other way: bottom-tab clicks, EventBus events from the drawer and dialogs,
 * yield-goal edits and spinner choices are passed to the presenter. A ViewFlipper holds three
 * pages (nutrient table, info text, saved yields), while the privacy-policy frame and the two
 * encyclopedia panes are shown by switching visibility around it. Location fixes are
 * reverse-geocoded into a stored postal code, and the shared manageBackStack string tells both the
 * back key and the detail pane's back icon which screen to return to.
 */
package com.prilalia.fertilizerremoval.ui.activities;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebSettings.RenderPriority;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalia.fertilizerremoval.R;
import com.prilalia.fertilizerremoval.UserManager;
import com.prilalia.fertilizerremoval.beans.events.ChangeHeadTabEvent;
import com.prilalia.fertilizerremoval.beans.events.CropSelectedEvent;
import com.prilalia.fertilizerremoval.beans.events.GcmRegistrationComplete;
import com.prilalia.fertilizerremoval.beans.events.SaveEmailEvent;
import com.prilalia.fertilizerremoval.beans.events.SavedYieldClicked;
import com.prilalia.fertilizerremoval.beans.local.YieldItem;
import com.prilalia.fertilizerremoval.beans.server.CropResponseData;
import com.prilalia.fertilizerremoval.beans.server.Nutrient;
import com.prilalia.fertilizerremoval.beans.server.nutrientModel.NutireantModel;
import com.prilalia.fertilizerremoval.di.MainView;
import com.prilalia.fertilizerremoval.di.module.ClickItem;
import com.prilalia.fertilizerremoval.di.module.NutrientItemClick;
import com.prilalia.fertilizerremoval.presenter.MainPresenter;
import com.prilalia.fertilizerremoval.ui.adapters.CropsAdapter;
import com.prilalia.fertilizerremoval.ui.adapters.NutrientEncyclopediaAdapter;
import com.prilalia.fertilizerremoval.ui.adapters.NutrientsAdapter;
import com.prilalia.fertilizerremoval.ui.adapters.SavedYieldsAdapter;
import com.prilalia.fertilizerremoval.ui.dialogs.SaveEmailDialog;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Main Activity
 */

public class MainActivity extends BaseActivity implements MainView, LocationListener, ClickItem, NutrientItemClick {
    /**
     * Request code for the notification permission prompt only; onRequestPermissionsResult ignores
     * results carrying any other code. The location permissions go through Dexter and do not use
     * it.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * The bound fields below are null until ButterKnife.bind runs in onCreate, and each id must
     * exist in the activity_main layout.
     */
    @BindView(R.id.tabAgroLiquid)
    LinearLayout mTabAgroLiquid;
    @BindView(R.id.infoText)
    TextView mInfoText;
    @BindView(R.id.textUnits)
    TextView mTextUnits;
    @BindView(R.id.rViewSavedYields)
    RecyclerView mRViewSavedYields;
    @BindView(R.id.tvBeansHeader)
    TextView tvBeansHeader;
    @BindView(R.id.rvNutrient)
    RecyclerView rvNutrient;
    @BindView(R.id.nutrientTabSecond)
    LinearLayout nutrientTabSecond;
    @BindView(R.id.llWebviewTest)
    LinearLayout llWebviewTest;
    @BindView(R.id.textNoSavedFields)
    TextView mTextNoSavedFields;
    @BindView(R.id.setTittleWebview)
    TextView setTittleWebview;
    /**
     * Pull-to-refresh container around the encyclopedia grid, the first encyclopedia pane;
     * nutrientTabSecond is the detail pane that shows one nutrient's HTML.
     */
    @BindView(R.id.nutrientTabFirst)
    SwipeRefreshLayout nutrientTabFirst;
    @BindView(R.id.tabRnmf)
    LinearLayout mTabRnmf;
    @BindView(R.id.wvPrivacyPolicy)
    WebView wvPrivacyPolicy;
    @BindView(R.id.tvSecondBeansTittle)
    TextView tvSecondBeansTittle;
    @BindView(R.id.tvBeans)
    TextView tvBeans;
    @BindView(R.id.llNutriant)
    LinearLayout llNutriant;
    /**
     * Child 0 holds the crop's nutrient table, child 1 the info text and child 2 the saved yields;
     * these indexes are hard-coded in setInfoText, showSavedYields and the crop-selected handler.
     */
    @BindView(R.id.viewFlipper)
    ViewFlipper mViewFlipper;
    @BindView(R.id.rlPrivacyPolicy)
    FrameLayout rlPrivacyPolicy;
    @BindView(R.id.tabNutrient)
    LinearLayout tabNutrientTab;
    @BindView(R.id.tabPrilaLia)
    LinearLayout mTabPrilaLia;
    @BindView(R.id.nutrientTab)
    LinearLayout nutrientTab;
    @BindView(R.id.pbShow)
    ProgressBar pbShow;
    @BindView(R.id.tvPrivacyPolicy)
    TextView tvPrivacyPolicy;
    /**
     * Despite its id, this is the WebView that renders a nutrient's HTML in the detail pane.
     */
    @BindView(R.id.tvSecondTittle)
    WebView wvLoadHtmlNutrient;
    @BindView(R.id.iconSave)
    ImageView mIconSave;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.tabHelp)
    LinearLayout mTabHelp;
    @BindView(R.id.rViewNutrient)
    RecyclerView mRLViewNutrients;
    @BindView(R.id.headGrain)
    TextView mHeadGrain;
    @BindView(R.id.webViewImageBack)
    ImageView webViewImageBack;
    @BindView(R.id.headStover)
    TextView mHeadStover;
    @BindView(R.id.headNutrientName)
    TextView mHeadNutrientName;
    @BindView(R.id.headMeasureUnit)
    TextView mHeadMeasureUnit;
    @BindView(R.id.headMeasureUnit2)
    TextView mHeadMeasureUnit2;
    @BindView(R.id.headTab1)
    LinearLayout mHeadTab1;
    @BindView(R.id.headTab2)
    LinearLayout mHeadTab2;
    @BindView(R.id.textYieldGoal)
    EditText mTextYieldGoal;
    @BindView(R.id.spinner)
    Spinner mSpinner;
    /**
     * Bottom tab bar; it is hidden while a nutrient detail page is open and shown again when that
     * page is left.
     */
    @BindView(R.id.tabBottom)
    View bottomView;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbarTitle)
    TextView mToolbarTitle;
    @BindView(R.id.lViewCrops)
    RecyclerView mLViewCrops;
    @BindView(R.id.pbShowLoadData)
    ProgressBar pbShowLoadData;
    @BindView(R.id.tabSavedYields)
    LinearLayout mTabSavedYields;
    /**
     * Source of the stored zip code; injected in onCreate, so it is null before
     * getAppComponent().inject runs.
     */
    @Inject
    UserManager usermanager;
    @Inject
    MainPresenter presenter;

    /**
     * Name of the crop last passed to setToolbarTitle.
     */
    private String currentCrop = "";
    /**
     * Also holds the current crop name; it is read as the breadcrumb text in the encyclopedia
     * header and restored as the toolbar title when leaving the detail pane. Until a crop is
     * chosen it is empty, so the breadcrumb ends with the separator.
     */
    String setTittle = "";
    /**
     * Provider name picked by getBestProvider in getCurrentLocation.
     */
    private String provider;
    private LocationManager locationManager;
    /**
     * Null until the first showNutrientsForCrop; the yield-goal watcher checks it so edits made
     * before any table exists are not passed to the presenter.
     */
    private NutrientsAdapter nutrientsAdapter;
    /**
     * Backs the nutrient table adapter and is indexed by NutrientItemClick; it is cleared and
     * refilled in place on each crop load, so row positions match this list.
     */
    private ArrayList<Nutrient> nutrientList = new ArrayList<>();
    /**
     * "showHtml" when the detail pane was opened from the encyclopedia grid, "nutrient" when
     * opened from a crop's nutrient row, empty otherwise. Back handling returns to the grid only
     * for "showHtml"; any other value goes back to the flipper page.
     */
    private String manageBackStack = "";
    /**
     * Backs the encyclopedia grid adapter and is indexed by showHtmlContent; pull-to-refresh
     * empties it before new data arrives.
     */
    private List<NutireantModel.Datum> nutrientEncyclopediaList = new ArrayList<>();

    /**
     * The order matters: setContentView must run before ButterKnife.bind, and injection before
     * presenter.init, because every later step uses bound views or injected objects. The loading
     * overlay is raised before the first requests and stays until a callback such as setMenu,
     * showNutrientsForCrop, setInfoText, setNutrientList or showError removes it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        ButterKnife.bind(this);
        getAppComponent().inject(this);
        presenter.init(this);
        presenter.fetchDataDrawer();
        showProgressDialog();
        // With no stored zip code the token check gets an empty string; onLocationChanged sends a
        // real postal code later, once a lookup finds one.
        if (usermanager.getZipCode().isEmpty()) {
            presenter.checkToken("");
        } else {
            Log.e("Get COde", "usermanager.getZipCode()" + usermanager.getZipCode());
            presenter.checkToken(usermanager.getZipCode());
        }

        // Location permissions are asked on every launch; if they are granted and GPS is on,
        // location updates start straight away.
        checkPermission();

        setSupportActionBar(mToolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // Links the toolbar's menu icon to the drawer; syncState makes the icon match the drawer's
        // current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this,
                mDrawerLayout,
                mToolbar,
                R.string.drawer_opened,
                R.string.drawer_closed

        );
        mDrawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        // Page changes in the flipper cross-fade using these two animations.
        mViewFlipper.setInAnimation(AnimationUtils.loadAnimation(this,
                R.anim.fade_in));
        mViewFlipper.setOutAnimation(AnimationUtils.loadAnimation(this,
                R.anim.fade_out));
        // Both listener setups need the bound views, so they come after ButterKnife.bind;
        // nutrientEncyclopedia wires the drawer entry, pull-to-refresh and the detail back icon.
        setYieldGoalListener();
        nutrientEncyclopedia();

        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so on older
        // versions no prompt is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            checkAndRequestNotificationPermission();
        }
    }

    /**
     * Asks for fine and coarse location together through Dexter. Only when both are granted is GPS
     * checked: if it is on, updates start; if it is off, a dialog offers the system settings. Any
     * denial only shows a toast, and nothing asks again until this method runs again.
     */
    public void checkPermission() {
        Dexter.withContext(this)
                .withPermissions(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                ).withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                        // Check if all permissions are granted
                        if (multiplePermissionsReport.areAllPermissionsGranted()) {

                            // GPS is turned on
                            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                                getCurrentLocation();
                            }
                            // GPS is turned off
                            else {
                                showGPSDisabledAlertToUser();
                            }
                        }
                        // Some permission was not granted
                        else {
                            showMessage("Location permission denied");
                        }

                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                        // Continuing the request shows the system dialog again instead of an
                        // in-app explanation first.
                        permissionToken.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * The dialog cannot be dismissed by tapping outside it. The settings button opens the location
     * settings screen with request code 100, which onActivityResult checks on return; Cancel just
     * closes the dialog.
     */
    private void showGPSDisabledAlertToUser() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage("GPS is disabled in your device. Would you like to enable it?")
                .setCancelable(false)
                .setPositiveButton("Go to Settings Page To Enable GPS",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Intent callGPSSettingIntent = new Intent(
                                        Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivityForResult(callGPSSettingIntent, 100);
                            }
                        });
        alertDialogBuilder.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = alertDialogBuilder.create();
        alert.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code passed when opening the location settings, which always returns
        // RESULT_CANCELED. Location is requested again only if GPS is now on.
        if (requestCode == 100 && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            getCurrentLocation();
        }
    }

    /**
     * Called only after location permission is granted, either from the Dexter callback or on
     * return from settings; requestLocationUpdates throws SecurityException without that
     * permission.
     */
    public void getCurrentLocation() {
        Criteria criteria = new Criteria();
        provider = locationManager.getBestProvider(criteria, false);
        locationManager.getLastKnownLocation(provider);
        // Subscribes to both GPS and network with a 0 ms interval and 0 m distance. Every fix from
        // either provider reaches onLocationChanged and runs a geocoder lookup, until onDestroy.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, this);

    }

    /**
     * Reverse-geocodes each fix to at most one address, in English. checkToken runs only while the
     * stored zip code is empty, so the first successful lookup triggers it; every later lookup
     * just overwrites the stored code. An IOException, for example with no network, is only
     * printed, and the stored code stays as it was.
     */
    @Override
    public void onLocationChanged(@NonNull Location location) {
        double currentlatitude = location.getLatitude();
        double currentlongitude = location.getLongitude();
        Geocoder geocoder = new Geocoder(this, Locale.ENGLISH);
        try {
            List<Address> addresses = geocoder.getFromLocation(currentlatitude, currentlongitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                if (usermanager.getZipCode().isEmpty()) {
                    presenter.checkToken(addresses.get(0).getPostalCode());
                }
                usermanager.setZipCode(addresses.get(0).getPostalCode());
                Log.e("TAG", "Get PostCode" + addresses.get(0).getPostalCode());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.e("TAG", "Get current Lat " + currentlatitude);
        Log.e("TAG", "Get current Lng " + currentlongitude);
    }

    /**
     * These three callbacks only forward to the LocationListener defaults, so provider status
     * changes trigger nothing here.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        LocationListener.super.onStatusChanged(provider, status, extras);
    }

    @Override
    public void onProviderEnabled(@NonNull String provider) {
        LocationListener.super.onProviderEnabled(provider);
    }

    @Override
    public void onProviderDisabled(@NonNull String provider) {
        LocationListener.super.onProviderDisabled(provider);
    }

    /**
     * Returns false when there is no active network at all, and true only when the active one
     * reports connected. It is used to decide whether the privacy page is loaded.
     */
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    /**
     * OnClick listener for Saved Yields tab
     */
    @OnClick(R.id.tabSavedYields)
    void savedYields() {
        // Restores the flipper if the privacy page was open, then asks for the yields;
        // showSavedYields flips to the yields page.
        backPrivacyPolicy();
        setBottom(mTabSavedYields);
        presenter.savedYields();
        mToolbarTitle.setText(R.string.saved_yields);
    }

    /**
     * Ag PhD tab click listener
     */
    @OnClick(R.id.tabPrilaLia)
    void prilaLia() {
        backPrivacyPolicy();
        setBottom(mTabPrilaLia);
        // The presenter gets the tab's label. The overlay raised next blocks touches until a
        // callback such as setInfoText or showError removes it.
        presenter.tabClicked("Ag PhD");
        showProgressDialog();
        mToolbarTitle.setText(R.string.ag_phd);
    }

    /**
     * Agro-Liquid tab click listener
     */
    @OnClick(R.id.tabAgroLiquid)
    void agroLiquid() {
        backPrivacyPolicy();
        setBottom(mTabAgroLiquid);
        // Same flow as prilaLia; only the label and the title differ.
        presenter.tabClicked("Agro-Liquid");
        showProgressDialog();
        mToolbarTitle.setText(R.string.agro_liquid);
    }

    /**
     * Help tab click listener
     */
    @OnClick(R.id.tabHelp)
    void help() {
        backPrivacyPolicy();
        setBottom(mTabHelp);
        // Same flow as prilaLia, with the Help label.
        presenter.tabClicked("Help");
        showProgressDialog();
        mToolbarTitle.setText(R.string.help);
    }

    /**
     * RNMF tab click listener
     */
    @OnClick(R.id.tabRnmf)
    void rnmf() {
        backPrivacyPolicy();
        setBottom(mTabRnmf);
        // Same flow as prilaLia, with the RNMF label.
        presenter.tabClicked("RNMF");
        showProgressDialog();
        mToolbarTitle.setText(R.string.rnmf);
    }

    /**
     * Save button click listener
     */
    @OnClick(R.id.iconSave)
    void save() {
        // lets the user choose between saving and e-mailing the yield
        new SaveEmailDialog().show(getFragmentManager(), "save_email_dialog");
    }

    /**
     * Opens the encyclopedia by hiding the flipper and simulating a click on the drawer's
     * encyclopedia entry, so both entry points share the listener set in nutrientEncyclopedia.
     * setBottom hides nutrientTab, which is why it is made visible again after that call.
     */
    @OnClick(R.id.tabNutrient)
    void tabNutrient() {
        setBottom(tabNutrientTab);
        mViewFlipper.setVisibility(View.GONE);
        nutrientTab.setVisibility(View.VISIBLE);
        mToolbarTitle.setText(R.string.nutrient_encyclopedia);
        llNutriant.performClick();
    }

    /**
     * Hides the flipper and the encyclopedia and shows the privacy frame, then sets up its WebView
     * on every tap: JavaScript on, a progress bar tied to load progress, and WebViewController so
     * links stay inside the view. The page loads only when isNetworkAvailable is true; offline,
     * the frame keeps whatever the WebView already holds.
     */
    @OnClick(R.id.tvPrivacyPolicy)
    void privacyPolicy() {
        nutrientTab.setVisibility(View.GONE);
        mIconSave.setVisibility(View.GONE);
        mToolbarTitle.setText(R.string.privacy_policy);
        mViewFlipper.setVisibility(View.GONE);
        rlPrivacyPolicy.setVisibility(View.VISIBLE);

        final WebSettings webSettings = wvPrivacyPolicy.getSettings();
        webSettings.setJavaScriptEnabled(true);
        wvPrivacyPolicy.setWebChromeClient(new WebChromeClient() {
            // Each progress report shows the bar again, so it hides only on a report of exactly
            // 100.
            public void onProgressChanged(WebView view, int progress) {
                pbShow.setVisibility(View.VISIBLE);
                if (progress == 100) {
                    pbShow.setVisibility(View.GONE);
                }
            }
        });
        wvPrivacyPolicy.setWebViewClient(new WebViewController());
        if (isNetworkAvailable(getApplicationContext())) {
            wvPrivacyPolicy.loadUrl("http://www.company-site.example/privacy-policy/");
        }


    }

    /**
     * Runs at the start of each tab and crop selection so the flipper shows again; it leaves the
     * encyclopedia panes alone, which setBottom hides.
     */
    void backPrivacyPolicy() {
        mViewFlipper.setVisibility(View.VISIBLE);
        rlPrivacyPolicy.setVisibility(View.GONE);
    }

    /**
     * Unlike showMessage, this also removes the loading overlay and re-enables touches, so a
     * failed request does not leave the screen blocked.
     */
    @Override
    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        dismissProgressDialog();
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Loads every clicked link in the same WebView; returning true tells the WebView the
     * navigation was handled here, so no other app opens it.
     */
    public class WebViewController extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        /**
         * Overload used from API 24 (N); besides loading the link it shows the progress bar again,
         * and onPageFinished hides it.
         */
        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            view.loadUrl(String.valueOf(request.getUrl()));
            pbShow.setVisibility(View.VISIBLE);

            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            pbShow.setVisibility(View.GONE);
        }

    }

    /**
     * Fills the drawer list with the crops and opens the drawer so a crop can be picked; it also
     * removes the loading overlay.
     */
    @Override
    public void setMenu(List<CropResponseData> crops) {
        CropsAdapter cropsAdapter = new CropsAdapter(crops);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mLViewCrops.setLayoutManager(layoutManager);
        mLViewCrops.setAdapter(cropsAdapter);
        dismissProgressDialog();
        mDrawerLayout.openDrawer(Gravity.START);
    }

    /**
     * Copies the nutrients into nutrientList rather than keeping the given list, so
     * NutrientItemClick indexes exactly what is shown. A new adapter is built on each call.
     */
    @Override
    public void showNutrientsForCrop(List<Nutrient> nutrients) {
        nutrientList.clear();
        nutrientList.addAll(nutrients);
        nutrientsAdapter = new NutrientsAdapter(MainActivity.this, nutrientList, MainActivity.this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRLViewNutrients.setLayoutManager(layoutManager);
        mRLViewNutrients.setAdapter(nutrientsAdapter);
        dismissProgressDialog();
        // A goal typed before the table arrived is applied at once; the text must parse as an int,
        // for example "180" gives 180, while "1.5" throws NumberFormatException.
        if (!TextUtils.isEmpty(mTextYieldGoal.getText().toString())) {
            nutrientsAdapter.setDesiredGoal(Integer.parseInt(mTextYieldGoal.getText().toString()));
        }
        // The save icon is shown only once a nutrient table is on screen; info and saved-yield
        // pages hide it.
        mIconSave.setVisibility(View.VISIBLE);
    }

    /**
     * Precondition: showNutrientsForCrop has run, since nutrientsAdapter is used here with no null
     * check. notifyDataSetChanged redraws every row with the new goal.
     */
    @Override
    public void changeNutrientYieldGoal(float desiredGoal) {
        nutrientsAdapter.setDesiredGoal(desiredGoal);
        nutrientsAdapter.notifyDataSetChanged();
    }

    /**
     * Each selection sends the 0-based position in the given list to the presenter, so position 2
     * means the third unit string. A Spinner also reports its first item once it is laid out, so
     * position 0 reaches the presenter after setup without any user action.
     */
    @Override
    public void setSpinner(List<String> list) {
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this,
                R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource
                (android.R.layout.simple_spinner_dropdown_item);
        mSpinner.setAdapter(dataAdapter);
        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int
                    position, long id) {
                // On selecting a spinner item
                presenter.measureUnitChanged(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    @Override
    public void setInfoText(String text) {
        dismissProgressDialog();
        // The HTML is rendered as styled text, and LinkMovementMethod makes its links clickable.
        mInfoText.setText(Html.fromHtml(text));
        mIconSave.setVisibility(View.GONE);
        mInfoText.setMovementMethod(LinkMovementMethod.getInstance());
        // Flips to child 1 only when another page is showing, so a repeat call does not replay the
        // fade.
        if (mViewFlipper.getDisplayedChild() != 1) {
            mViewFlipper.setDisplayedChild(1);
        }
    }

    /**
     * Both header variants get the unit, because ChangeHeadTabEvent decides which one is visible
     * and either may show later.
     */
    @Override
    public void setHeadMeasureUnit(String unit) {
        mHeadMeasureUnit.setText(unit);
        mHeadMeasureUnit2.setText(unit);
    }

    /**
     * Always flips to child 2. With items, it builds a new adapter, highlights the saved-yields
     * tab and attaches swipe handling; with an empty list only the placeholder text is shown.
     */
    @Override
    public void showSavedYields(List<YieldItem> yieldItems) {
        mViewFlipper.setDisplayedChild(2);
        mIconSave.setVisibility(View.GONE);
        if (yieldItems.size() > 0) {
            mTextNoSavedFields.setVisibility(View.GONE);
            SavedYieldsAdapter savedYieldsAdapter = new SavedYieldsAdapter(yieldItems);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            mRViewSavedYields.setLayoutManager(layoutManager);
            mRViewSavedYields.setAdapter(savedYieldsAdapter);
            setBottom(mTabSavedYields);
            mToolbarTitle.setText(R.string.saved_yields);

            // Drag flags are 0, so rows cannot be reordered and onMove exists only to fill in the
            // abstract method; swiping either left or right deletes.
            ItemTouchHelper.SimpleCallback itemTouchHelperCallback = new ItemTouchHelper.SimpleCallback(
                    0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
                @Override
                public boolean onMove(RecyclerView recyclerView,
                                      RecyclerView.ViewHolder viewHolder,
                                      RecyclerView.ViewHolder target) {
                    return false;
                }

                @Override
                public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
                    // Delete the swiped yield
                    int position = viewHolder.getAdapterPosition();
                    presenter.yieldDeleted(position);
                    showMessage("Yield Deleted");
                }
            };

            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemTouchHelperCallback);
            itemTouchHelper.attachToRecyclerView(mRViewSavedYields);
        } else {
            mTextNoSavedFields.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The presenter picks the flipper page by index, using the same 0, 1, 2 layout as above.
     */
    @Override
    public void displayViewFlipperChild(int position) {
        mViewFlipper.setDisplayedChild(position);
    }

    /**
     * Besides the visible title, it stores the name in currentCrop and setTittle; setTittle is
     * what the encyclopedia breadcrumbs and back paths show.
     */
    @Override
    public void setToolbarTitle(String name) {
        mToolbarTitle.setText(name);
        currentCrop = name;
        setTittle = name;
    }

    @Override
    public void setYieldGoalText(String text) {
        mTextYieldGoal.setText(text);
    }

    /**
     * Wrapping the intent in a chooser asks the user to pick a mail app each time.
     */
    @Override
    public void sendEmail(Intent intent) {
        startActivity(Intent.createChooser(intent, "Send email"));
    }

    @Override
    public void setUnitsText(String text) {
        mTextUnits.setText(text);
    }

    /**
     * Reads back the current unit text for the presenter.
     */
    @Override
    public String getUnitText() {
        return mTextUnits.getText().toString();
    }

    /**
     * Crop selected event listener
     */
    @Subscribe
    public void onEvent(CropSelectedEvent event) {
        // Handles a crop tap in the drawer: it requests that crop's nutrients, closes the drawer,
        // clears the yield goal and highlights no bottom tab. Clearing the text fires
        // afterTextChanged, which reaches the presenter only if a table was already loaded.
        // Finally it returns to flipper child 0, where the new table will appear.
        backPrivacyPolicy();
        presenter.getNutrients(event.getCropId());
        showProgressDialog();
        mDrawerLayout.closeDrawer(GravityCompat.START);
        mTextYieldGoal.setText("");
        setToolbarTitle(event.getName());
        setBottom(null);
        if (mViewFlipper.getDisplayedChild() != 0) {
            mViewFlipper.setDisplayedChild(0);
        }
    }

    /**
     * Subscribed only between onStart and onStop, so plain (non-sticky) events posted while
     * stopped never arrive here. Each register must be matched by an unregister, because
     * registering the same object twice makes EventBus throw.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(GcmRegistrationComplete event) {
        // Only logs the token; nothing else in this class reacts to registration.
        Log.d("onEventToken", "onEvent: " + event.getToken());
    }

    @Subscribe
    public void onEvent(ChangeHeadTabEvent event) {
        // A show value of false shows header 2 and hides header 1, and true does the reverse, so
        // exactly one header is visible after each event.
        if (!event.isShow()) {
            mHeadTab1.setVisibility(View.GONE);
            mHeadTab2.setVisibility(View.VISIBLE);
        } else {
            mHeadTab1.setVisibility(View.VISIBLE);
            mHeadTab2.setVisibility(View.GONE);
        }
    }

    /**
     * Acts only while the nutrient table (child 0) is displayed; on any other page the dialog
     * choice is dropped without a message. Saving needs both a yield goal and a toolbar title,
     * while emailing needs only the goal. The goal is parsed as an int, for example "200" gives
     * 200.
     */
    @Subscribe
    public void onEvent(SaveEmailEvent event) {
        if (mViewFlipper.getDisplayedChild() == 0) {
            if (event.isSave()) {
                if (!TextUtils.isEmpty(mTextYieldGoal.getText().toString()) &&
                        !TextUtils.isEmpty(mToolbarTitle.getText().toString())) {
                    presenter.saveYield(Integer.parseInt(mTextYieldGoal.getText().toString()),
                            mToolbarTitle.getText().toString());
                } else if (TextUtils.isEmpty(mTextYieldGoal.getText().toString())) {
                    showError("Please enter Yield Goal");
                } else {
                    showError("Please select a crop");
                }
            } else {
                if (TextUtils.isEmpty(mTextYieldGoal.getText().toString())) {
                    showError("Please enter Yield Goal");
                } else {
                    presenter.sendEmail(Integer.parseInt(mTextYieldGoal.getText().toString()),
                            mToolbarTitle.getText().toString());
                }
            }
        }
    }

    @Subscribe
    public void onEvent(SavedYieldClicked event) {
        // Only the clicked yield's id is passed on; the presenter decides what the screen shows
        // next.
        presenter.savedYieldSelected(event.getId());
    }

    /**
     * Clears the highlight on all six bottom tabs and hides all three encyclopedia containers,
     * then highlights the given tab; null leaves no tab highlighted, as after a crop pick. Callers
     * that want the encyclopedia must make its containers visible again after calling this.
     */
    public void setBottom(LinearLayout tab) {
        nutrientTab.setVisibility(View.GONE);
        nutrientTabFirst.setVisibility(View.GONE);
        nutrientTabSecond.setVisibility(View.GONE);
        mTabPrilaLia.setSelected(false);
        mTabSavedYields.setSelected(false);
        mTabAgroLiquid.setSelected(false);
        mTabHelp.setSelected(false);
        mTabRnmf.setSelected(false);
        tabNutrientTab.setSelected(false);
        if (tab != null) {
            tab.setSelected(true);
        }
    }

    /**
     * Forwards every change, including setText calls from the crop-selected handler and
     * setYieldGoalText, but only once nutrientsAdapter exists. The Editable goes to the presenter
     * unparsed, so empty or non-numeric text is left for it to handle.
     */
    public void setYieldGoalListener() {
        mTextYieldGoal.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (nutrientsAdapter != null) {
                    presenter.nutrientGoalChanged(s);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters this listener from both providers requested in getCurrentLocation, which
        // ends the geocoder lookups along with the activity.
        locationManager.removeUpdates(this);
    }

    /**
     * Opens the detail pane for row pos of the crop's nutrient table and marks manageBackStack as
     * "nutrient", so back returns to the flipper rather than the grid. While the pane is shown the
     * drawer is locked closed and the bottom tabs are hidden. pos must be a valid index into
     * nutrientList.
     */
    @Override
    public void NutrientItemClick(int pos) {
        manageBackStack = "nutrient";
        llWebviewTest.setVisibility(View.VISIBLE);
        mToolbar.setVisibility(View.VISIBLE);
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        bottomView.setVisibility(View.GONE);
        setTittleWebview.setText(nutrientList.get(pos).getName());
        mViewFlipper.setVisibility(View.GONE);
        rlPrivacyPolicy.setVisibility(View.GONE);
        nutrientTab.setVisibility(View.VISIBLE);
        showProgressDialog();
        // The breadcrumb reads Nutrient Encyclopedia / crop / nutrient, with the last part in a
        // second color.
        String tMsgBody = "<font color=#C2D49A>Nutrient Encyclopedia / " + setTittle + " / </font> <font color=#91A666>" + nutrientList.get(pos).getName() + "</font>";
        tvBeansHeader.setText(HtmlCompat.fromHtml(tMsgBody, HtmlCompat.FROM_HTML_MODE_COMPACT));
        nutrientTabFirst.setVisibility(View.GONE);
        nutrientTabSecond.setVisibility(View.VISIBLE);
        tvSecondBeansTittle.setText(nutrientList.get(pos).getName());
        // A transparent WebView background lets the container's drawable show behind the page.
        wvLoadHtmlNutrient.setBackgroundResource(R.drawable.webview_background);
        wvLoadHtmlNutrient.setBackgroundColor(Color.TRANSPARENT);
        wvLoadHtmlNutrient.setBackgroundResource(R.drawable.webview_background);
        wvLoadHtmlNutrient.setBackgroundColor(Color.TRANSPARENT);
        wvLoadHtmlNutrient.setWebViewClient(new WebViewControllerDetail());
        WebSettings webSettings = wvLoadHtmlNutrient.getSettings();
        // When a setter is called twice, the later call wins: media playback ends up not needing a
        // user gesture, and file and file-URL access stay off.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setMediaPlaybackRequiresUserGesture(true);
        wvLoadHtmlNutrient.getSettings().setLoadsImagesAutomatically(true);
        wvLoadHtmlNutrient.getSettings().setJavaScriptEnabled(true);
        wvLoadHtmlNutrient.getSettings().setAllowFileAccess(false);
        wvLoadHtmlNutrient.getSettings().setAllowFileAccessFromFileURLs(false);
        wvLoadHtmlNutrient.getSettings().setAllowUniversalAccessFromFileURLs(false);
        wvLoadHtmlNutrient.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        wvLoadHtmlNutrient.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        wvLoadHtmlNutrient.getSettings().setPluginState(WebSettings.PluginState.ON);
        wvLoadHtmlNutrient.getSettings().setMediaPlaybackRequiresUserGesture(false);
        wvLoadHtmlNutrient.getSettings().setDomStorageEnabled(true);
        wvLoadHtmlNutrient.getSettings().setRenderPriority(RenderPriority.HIGH);
        wvLoadHtmlNutrient.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wvLoadHtmlNutrient.requestFocus(View.FOCUS_DOWN);
        // The custom chrome client puts fullscreen video into the drawer layout and hides the
        // nutrient container until the video exits.
        WebChromeClientCustomPoster webChromeClientCustomPoster = new WebChromeClientCustomPoster(mDrawerLayout, nutrientTab);
        wvLoadHtmlNutrient.setWebChromeClient(webChromeClientCustomPoster);
        // The HTML string comes straight from the list item rather than a URL, and no history URL
        // is given.
        wvLoadHtmlNutrient.loadDataWithBaseURL("", nutrientList.get(pos).getHtml(), "text/html", "UTF-8", null);
    }

    /**
     * Copies into nutrientEncyclopediaList so the pos that showHtmlContent receives indexes the
     * grid as shown, three items per row. It also stops the pull-to-refresh spinner and removes
     * the overlay.
     */
    @Override
    public void setNutrientList(List<NutireantModel.Datum> nutrientListResponse) {
        dismissProgressDialog();
        nutrientEncyclopediaList.clear();
        nutrientEncyclopediaList.addAll(nutrientListResponse);
        NutrientEncyclopediaAdapter nutrientEncyclopediaAdapter = new NutrientEncyclopediaAdapter(nutrientEncyclopediaList, this, this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        rvNutrient.setLayoutManager(layoutManager);
        rvNutrient.setAdapter(nutrientEncyclopediaAdapter);
        nutrientTabFirst.setRefreshing(false);
        dismissProgressDialog();
    }

    /**
     * Wires three listeners: the drawer entry that opens the encyclopedia grid, pull-to-refresh
     * that reloads it, and the back icon of the detail pane.
     */
    private void nutrientEncyclopedia() {
        llNutriant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showProgressDialog();
                mToolbarTitle.setText(R.string.nutrient_encyclopedia);
                // setBottom hides every encyclopedia container, so the visibility calls below have
                // to follow it to bring back nutrientTab with the grid pane showing.
                setBottom(tabNutrientTab);
                mIconSave.setVisibility(View.GONE);
                presenter.getNutrientsEncyclopedia();
                mDrawerLayout.closeDrawer(GravityCompat.START);
                mViewFlipper.setVisibility(View.GONE);
                rlPrivacyPolicy.setVisibility(View.GONE);
                nutrientTab.setVisibility(View.VISIBLE);
                nutrientTabFirst.setVisibility(View.VISIBLE);
                nutrientTabSecond.setVisibility(View.GONE);
                // The grid breadcrumb ends with the current crop name, or with nothing if no crop
                // was picked yet.
                String tMsgBody = "<font color=#C2D49A>Nutrient Encyclopedia / </font> <font color=#91A666>" + setTittle + "</font>";
                tvBeansHeader.setText(HtmlCompat.fromHtml(tMsgBody, HtmlCompat.FROM_HTML_MODE_COMPACT));
                tvBeans.setText(setTittle);
            }
        });

        nutrientTabFirst.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears the list and notifies the adapter before the new request, so the grid
                // empties at once; setNutrientList refills it and stops the spinner.
                showProgressDialog();
                nutrientEncyclopediaList.clear();
                if (rvNutrient.getAdapter() != null) {
                    rvNutrient.getAdapter().notifyDataSetChanged();
                }
                presenter.getNutrientsEncyclopedia();
            }
        });

        webViewImageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same logic as onBackPressed: "showHtml" returns to the grid; any other value,
                // "nutrient" or empty, returns to the flipper page under the crop title. Both
                // paths unlock the drawer, bring back the bottom tabs, load about:blank to drop
                // the detail page and any media it was playing, and reset manageBackStack.
                if (manageBackStack.equals("showHtml")) {
                    mViewFlipper.setVisibility(View.GONE);
                    rlPrivacyPolicy.setVisibility(View.GONE);
                    nutrientTab.setVisibility(View.VISIBLE);
                    String tMsgBody = "<font color=#C2D49A>Nutrient Encyclopedia / </font> <font color=#91A666>" + setTittle + "</font>";
                    tvBeansHeader.setText(HtmlCompat.fromHtml(tMsgBody, HtmlCompat.FROM_HTML_MODE_COMPACT));
                    nutrientTabFirst.setVisibility(View.VISIBLE);
                    nutrientTabSecond.setVisibility(View.GONE);
                    mToolbarTitle.setText(R.string.nutrient_encyclopedia);
                    tvPrivacyPolicy.setVisibility(View.VISIBLE);
                    llWebviewTest.setVisibility(View.GONE);
                    mToolbar.setVisibility(View.VISIBLE);
                    mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                    bottomView.setVisibility(View.VISIBLE);
                    wvLoadHtmlNutrient.loadUrl("about:blank");
                    manageBackStack = "";
                } else {
                    mViewFlipper.setVisibility(View.VISIBLE);
                    rlPrivacyPolicy.setVisibility(View.GONE);
                    nutrientTab.setVisibility(View.GONE);
                    nutrientTabFirst.setVisibility(View.GONE);
                    nutrientTabSecond.setVisibility(View.GONE);
                    mToolbarTitle.setText(setTittle);
                    tvPrivacyPolicy.setVisibility(View.VISIBLE);
                    llWebviewTest.setVisibility(View.GONE);
                    mToolbar.setVisibility(View.VISIBLE);
                    mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                    bottomView.setVisibility(View.VISIBLE);
                    wvLoadHtmlNutrient.loadUrl("about:blank");
                    manageBackStack = "";
                }
            }
        });
    }

    @Override
    public void onBackPressed() {


        // Back is handled here only while the detail pane is visible; otherwise the default
        // behavior runs, which closes the activity.
        if (nutrientTabSecond.getVisibility() == View.VISIBLE) {
            if (manageBackStack.equals("showHtml")) {
                mViewFlipper.setVisibility(View.GONE);
                rlPrivacyPolicy.setVisibility(View.GONE);
                nutrientTab.setVisibility(View.VISIBLE);
                String tMsgBody = "<font color=#C2D49A>Nutrient Encyclopedia / </font> <font color=#91A666>" + setTittle + "</font>";
                tvBeansHeader.setText(HtmlCompat.fromHtml(tMsgBody, HtmlCompat.FROM_HTML_MODE_COMPACT));
                nutrientTabFirst.setVisibility(View.VISIBLE);
                nutrientTabSecond.setVisibility(View.GONE);
                mToolbarTitle.setText(R.string.nutrient_encyclopedia);
                tvPrivacyPolicy.setVisibility(View.VISIBLE);
                llWebviewTest.setVisibility(View.GONE);
                mToolbar.setVisibility(View.VISIBLE);
                mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                bottomView.setVisibility(View.VISIBLE);
                wvLoadHtmlNutrient.loadUrl("about:blank");
                manageBackStack = "";
            } else {
                mViewFlipper.setVisibility(View.VISIBLE);
                rlPrivacyPolicy.setVisibility(View.GONE);
                nutrientTab.setVisibility(View.GONE);
                nutrientTabFirst.setVisibility(View.GONE);
                nutrientTabSecond.setVisibility(View.GONE);
                mToolbarTitle.setText(setTittle);
                tvPrivacyPolicy.setVisibility(View.VISIBLE);
                llWebviewTest.setVisibility(View.GONE);
                mToolbar.setVisibility(View.VISIBLE);
                mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                bottomView.setVisibility(View.VISIBLE);
                wvLoadHtmlNutrient.loadUrl("about:blank");
                manageBackStack = "";
            }
        } else {
            super.onBackPressed();
        }


    }

    /**
     * Same layout as NutrientItemClick, but the item comes from nutrientEncyclopediaList and
     * manageBackStack becomes "showHtml", so back returns to the encyclopedia grid. pos must be a
     * valid index into that list.
     */
    @Override
    public void showHtmlContent(int pos) {
        manageBackStack = "showHtml";
        llWebviewTest.setVisibility(View.VISIBLE);
        mToolbar.setVisibility(View.VISIBLE);
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        bottomView.setVisibility(View.GONE);
        setTittleWebview.setText(nutrientEncyclopediaList.get(pos).getName());
        mViewFlipper.setVisibility(View.GONE);
        rlPrivacyPolicy.setVisibility(View.GONE);
        nutrientTab.setVisibility(View.VISIBLE);
        showProgressDialog();
        String tMsgBody = "<font color=#C2D49A>Nutrient Encyclopedia / " + setTittle + " / </font> <font color=#91A666>" + nutrientEncyclopediaList.get(pos).getName() + "</font>";
        tvBeansHeader.setText(HtmlCompat.fromHtml(tMsgBody, HtmlCompat.FROM_HTML_MODE_COMPACT));
        nutrientTabFirst.setVisibility(View.GONE);
        nutrientTabSecond.setVisibility(View.VISIBLE);
        tvSecondBeansTittle.setText(nutrientEncyclopediaList.get(pos).getName());
        wvLoadHtmlNutrient.setBackgroundResource(R.drawable.webview_background);
        wvLoadHtmlNutrient.setBackgroundColor(Color.TRANSPARENT);
        wvLoadHtmlNutrient.setBackgroundResource(R.drawable.webview_background);
        wvLoadHtmlNutrient.setBackgroundColor(Color.TRANSPARENT);
        wvLoadHtmlNutrient.setWebViewClient(new WebViewControllerDetail());
        WebSettings webSettings = wvLoadHtmlNutrient.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setMediaPlaybackRequiresUserGesture(true);
        wvLoadHtmlNutrient.getSettings().setLoadsImagesAutomatically(true);
        wvLoadHtmlNutrient.getSettings().setJavaScriptEnabled(true);
        wvLoadHtmlNutrient.getSettings().setAllowFileAccess(false);
        wvLoadHtmlNutrient.getSettings().setAllowFileAccessFromFileURLs(false);
        wvLoadHtmlNutrient.getSettings().setAllowUniversalAccessFromFileURLs(false);
        wvLoadHtmlNutrient.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        wvLoadHtmlNutrient.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        wvLoadHtmlNutrient.getSettings().setPluginState(WebSettings.PluginState.ON);
        wvLoadHtmlNutrient.getSettings().setMediaPlaybackRequiresUserGesture(false);
        wvLoadHtmlNutrient.getSettings().setDomStorageEnabled(true);
        wvLoadHtmlNutrient.getSettings().setRenderPriority(RenderPriority.HIGH);
        wvLoadHtmlNutrient.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wvLoadHtmlNutrient.requestFocus(View.FOCUS_DOWN);
        WebChromeClientCustomPoster webChromeClientCustomPoster = new WebChromeClientCustomPoster(mDrawerLayout, nutrientTab);
        wvLoadHtmlNutrient.setWebChromeClient(webChromeClientCustomPoster);
        wvLoadHtmlNutrient.loadDataWithBaseURL("", nutrientEncyclopediaList.get(pos).getHtml(), "text/html", "UTF-8", null);
    }

    /**
     * Link taps in the detail page load in the same WebView and raise the overlay; onPageFinished
     * removes it again.
     */
    public class WebViewControllerDetail extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            showProgressDialog();
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            dismissProgressDialog();
        }

    }

    /**
     * Handles HTML5 fullscreen video: onShowCustomView adds the video view to parent at full size
     * and hides content, and onHideCustomView reverses both steps. customView holds the view
     * between those two calls so it can be removed.
     */
    public class WebChromeClientCustomPoster extends WebChromeClient {
        ViewGroup content;
        ViewGroup parent;
        View customView;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        public WebChromeClientCustomPoster(ViewGroup parent, ViewGroup content) {
            this.parent = parent;
            this.content = content;
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);

            customView = view;
            customView.setLayoutParams(layoutParams);
            parent.addView(view);
            content.setVisibility(View.GONE);
        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            content.setVisibility(View.VISIBLE);
            parent.removeView(customView);

            customView = null;
        }

        /**
         * Every progress step raises the overlay and blocks touches again; only a report of
         * exactly 100 lifts them.
         */
        @Override
        public void onProgressChanged(WebView view, int progress) {
            super.onProgressChanged(view, progress);
            showProgressDialog();
            if (progress == 100) {
                dismissProgressDialog();
            }
        }

        /**
         * Returns a blank, transparent 10 by 10 bitmap, used as the placeholder poster shown
         * before a video plays.
         */
        @Override
        public Bitmap getDefaultVideoPoster() {
            final int width = 10;
            final int height = 10;

            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

            return bitmap;
        }
    }

    /**
     * Not a dialog: it shows the progress bar and sets FLAG_NOT_TOUCHABLE on the window, so no
     * touches reach the activity until dismissProgressDialog clears the flag. Calls do not stack,
     * so one dismiss undoes any number of shows.
     */
    private void showProgressDialog() {
        pbShowLoadData.setVisibility(View.VISIBLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    private void dismissProgressDialog() {
        pbShowLoadData.setVisibility(View.GONE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    /**
     * Asks only when the permission is not granted yet; the answer arrives in
     * onRequestPermissionsResult with PERMISSION_REQUEST_CODE.
     */
    private void checkAndRequestNotificationPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            // Request notification permission
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, PERMISSION_REQUEST_CODE);
        } else {
            // Permission is already granted
            Log.d("Permission", "Notification permission already granted");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == PERMISSION_REQUEST_CODE) {
            // An empty grantResults array, as when the request is interrupted, counts as denied;
            // either outcome is only logged.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted
                Log.d("Permission", "Notification permission granted");
            } else {
                // Permission denied
                Log.d("Permission", "Notification permission denied");
            }
        }
    }

    }
