/*
 * Wires MainActivity's layout to its fields and click handlers, and later tears that wiring down.
 * The constructor looks up each required view by id under the source view, casts it to the field's
 * type and assigns it onto the activity. Eight of those views also get a debouncing click listener
 * that calls the matching activity method. These eight are kept in private fields here because
 * unbind must detach their listeners after the activity's own fields have been cleared. The
 * activity's fields must be non-private, binding must run after setContentView so the lookups
 * succeed, and unbind may be called once only.
 */
package com.prilalia.fertilizerremoval.ui.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalia.fertilizerremoval.R;

/**
 * One instance serves one activity; the target field also tells unbind whether the bindings are
 * still live.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Each of these view fields holds a view that received a click listener, so unbind can clear
   * that listener later; the activity's matching field cannot be used because unbind nulls it
   * first.
   */
  private View view2131231050;

  private View view2131231045;

  private View view2131231048;

  private View view2131231046;

  private View view2131231051;

  private View view2131230903;

  private View view2131231099;

  private View view2131231052;

  /**
   * Uses the window's decor view as the search root, so every id must be in the activity's content
   * hierarchy once setContentView has run.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id makes the Utils lookup throw an IllegalStateException whose message includes the
   * quoted description string, so a layout lacking one of these views fails here rather than with
   * a later null pointer.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the raw view is fetched first, then cast for the activity
    // field, then stored locally and given its listener.
    View view;
    // The first missing or wrongly typed view aborts the constructor, leaving the fields bound
    // before it already set on the activity.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mLViewCrops = Utils.findRequiredViewAsType(source, R.id.lViewCrops, "field 'mLViewCrops'", RecyclerView.class);
    target.mRLViewNutrients = Utils.findRequiredViewAsType(source, R.id.rViewNutrient, "field 'mRLViewNutrients'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tabSavedYields, "field 'mTabSavedYields' and method 'savedYields'");
    target.mTabSavedYields = Utils.castView(view, R.id.tabSavedYields, "field 'mTabSavedYields'", LinearLayout.class);
    view2131231052 = view;
    // The anonymous listener captures the final target; being debouncing, it ignores further
    // clicks on any debounced view until the main thread re-enables them after the current one, so
    // a quick double tap runs savedYields once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.savedYields();
      }
    });
    view = Utils.findRequiredView(source, R.id.tabPrilaLia, "field 'mTabPrilaLia' and method 'prilaLia'");
    target.mTabPrilaLia = Utils.castView(view, R.id.tabPrilaLia, "field 'mTabPrilaLia'", LinearLayout.class);
    view2131231045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.prilaLia();
      }
    });
    view = Utils.findRequiredView(source, R.id.tabAgroLiquid, "field 'mTabAgroLiquid' and method 'agroLiquid'");
    target.mTabAgroLiquid = Utils.castView(view, R.id.tabAgroLiquid, "field 'mTabAgroLiquid'", LinearLayout.class);
    view2131231046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agroLiquid();
      }
    });
    view = Utils.findRequiredView(source, R.id.tabHelp, "field 'mTabHelp' and method 'help'");
    target.mTabHelp = Utils.castView(view, R.id.tabHelp, "field 'mTabHelp'", LinearLayout.class);
    view2131231048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.help();
      }
    });
    view = Utils.findRequiredView(source, R.id.tabRnmf, "field 'mTabRnmf' and method 'rnmf'");
    target.mTabRnmf = Utils.castView(view, R.id.tabRnmf, "field 'mTabRnmf'", LinearLayout.class);
    view2131231051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rnmf();
      }
    });
    // Views without click handling are assigned in one typed lookup with no local copy, since
    // unbind only has to null them.
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'mToolbarTitle'", TextView.class);
    target.mHeadNutrientName = Utils.findRequiredViewAsType(source, R.id.headNutrientName, "field 'mHeadNutrientName'", TextView.class);
    target.mHeadGrain = Utils.findRequiredViewAsType(source, R.id.headGrain, "field 'mHeadGrain'", TextView.class);
    target.mHeadStover = Utils.findRequiredViewAsType(source, R.id.headStover, "field 'mHeadStover'", TextView.class);
    target.mHeadMeasureUnit = Utils.findRequiredViewAsType(source, R.id.headMeasureUnit, "field 'mHeadMeasureUnit'", TextView.class);
    target.mHeadTab1 = Utils.findRequiredViewAsType(source, R.id.headTab1, "field 'mHeadTab1'", LinearLayout.class);
    target.mHeadTab2 = Utils.findRequiredViewAsType(source, R.id.headTab2, "field 'mHeadTab2'", LinearLayout.class);
    target.mTextYieldGoal = Utils.findRequiredViewAsType(source, R.id.textYieldGoal, "field 'mTextYieldGoal'", EditText.class);
    target.mSpinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'mSpinner'", Spinner.class);
    target.mViewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'mViewFlipper'", ViewFlipper.class);
    target.mInfoText = Utils.findRequiredViewAsType(source, R.id.infoText, "field 'mInfoText'", TextView.class);
    target.mHeadMeasureUnit2 = Utils.findRequiredViewAsType(source, R.id.headMeasureUnit2, "field 'mHeadMeasureUnit2'", TextView.class);
    target.mRViewSavedYields = Utils.findRequiredViewAsType(source, R.id.rViewSavedYields, "field 'mRViewSavedYields'", RecyclerView.class);
    target.mTextUnits = Utils.findRequiredViewAsType(source, R.id.textUnits, "field 'mTextUnits'", TextView.class);
    target.mTextNoSavedFields = Utils.findRequiredViewAsType(source, R.id.textNoSavedFields, "field 'mTextNoSavedFields'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iconSave, "field 'mIconSave' and method 'save'");
    target.mIconSave = Utils.castView(view, R.id.iconSave, "field 'mIconSave'", ImageView.class);
    view2131230903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    // The privacy-policy text is both a bound TextView and the trigger for privacyPolicy; the
    // frame, WebView and progress bar bound next get no listener.
    view = Utils.findRequiredView(source, R.id.tvPrivacyPolicy, "field 'tvPrivacyPolicy' and method 'privacyPolicy'");
    target.tvPrivacyPolicy = Utils.castView(view, R.id.tvPrivacyPolicy, "field 'tvPrivacyPolicy'", TextView.class);
    view2131231099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.privacyPolicy();
      }
    });
    target.rlPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.rlPrivacyPolicy, "field 'rlPrivacyPolicy'", FrameLayout.class);
    target.wvPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.wvPrivacyPolicy, "field 'wvPrivacyPolicy'", WebView.class);
    target.pbShow = Utils.findRequiredViewAsType(source, R.id.pbShow, "field 'pbShow'", ProgressBar.class);
    target.nutrientTab = Utils.findRequiredViewAsType(source, R.id.nutrientTab, "field 'nutrientTab'", LinearLayout.class);
    target.llNutriant = Utils.findRequiredViewAsType(source, R.id.llNutriant, "field 'llNutriant'", LinearLayout.class);
    target.rvNutrient = Utils.findRequiredViewAsType(source, R.id.rvNutrient, "field 'rvNutrient'", RecyclerView.class);
    target.tvBeansHeader = Utils.findRequiredViewAsType(source, R.id.tvBeansHeader, "field 'tvBeansHeader'", TextView.class);
    target.nutrientTabFirst = Utils.findRequiredViewAsType(source, R.id.nutrientTabFirst, "field 'nutrientTabFirst'", SwipeRefreshLayout.class);
    target.nutrientTabSecond = Utils.findRequiredViewAsType(source, R.id.nutrientTabSecond, "field 'nutrientTabSecond'", LinearLayout.class);
    // This WebView field is bound to the view with id tvSecondTittle; that view must be a WebView
    // or the typed lookup throws.
    target.wvLoadHtmlNutrient = Utils.findRequiredViewAsType(source, R.id.tvSecondTittle, "field 'wvLoadHtmlNutrient'", WebView.class);
    target.tvSecondBeansTittle = Utils.findRequiredViewAsType(source, R.id.tvSecondBeansTittle, "field 'tvSecondBeansTittle'", TextView.class);
    target.webViewImageBack = Utils.findRequiredViewAsType(source, R.id.webViewImageBack, "field 'webViewImageBack'", ImageView.class);
    target.pbShowLoadData = Utils.findRequiredViewAsType(source, R.id.pbShowLoadData, "field 'pbShowLoadData'", ProgressBar.class);
    target.tvBeans = Utils.findRequiredViewAsType(source, R.id.tvBeans, "field 'tvBeans'", TextView.class);
    // The field is named tabNutrientTab while the id and the called method are both tabNutrient.
    view = Utils.findRequiredView(source, R.id.tabNutrient, "field 'tabNutrientTab' and method 'tabNutrient'");
    target.tabNutrientTab = Utils.castView(view, R.id.tabNutrient, "field 'tabNutrientTab'", LinearLayout.class);
    view2131231050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabNutrient();
      }
    });
    target.llWebviewTest = Utils.findRequiredViewAsType(source, R.id.llWebviewTest, "field 'llWebviewTest'", LinearLayout.class);
    // Uses the untyped lookup, so bottomView stays a plain View and any view type is accepted
    // under tabBottom.
    target.bottomView = Utils.findRequiredView(source, R.id.tabBottom, "field 'bottomView'");
    target.setTittleWebview = Utils.findRequiredViewAsType(source, R.id.setTittleWebview, "field 'setTittleWebview'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local first lets this.target be nulled before the fields are cleared, so a
    // second unbind call sees null and throws instead of clearing twice.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be collected even if the activity lives
    // on; code that touches these fields after unbind gets null.
    target.mToolbar = null;
    target.mDrawerLayout = null;
    target.mLViewCrops = null;
    target.mRLViewNutrients = null;
    target.mTabSavedYields = null;
    target.mTabPrilaLia = null;
    target.mTabAgroLiquid = null;
    target.mTabHelp = null;
    target.mTabRnmf = null;
    target.mToolbarTitle = null;
    target.mHeadNutrientName = null;
    target.mHeadGrain = null;
    target.mHeadStover = null;
    target.mHeadMeasureUnit = null;
    target.mHeadTab1 = null;
    target.mHeadTab2 = null;
    target.mTextYieldGoal = null;
    target.mSpinner = null;
    target.mViewFlipper = null;
    target.mInfoText = null;
    target.mHeadMeasureUnit2 = null;
    target.mRViewSavedYields = null;
    target.mTextUnits = null;
    target.mTextNoSavedFields = null;
    target.mIconSave = null;
    target.tvPrivacyPolicy = null;
    target.rlPrivacyPolicy = null;
    target.wvPrivacyPolicy = null;
    target.pbShow = null;
    target.nutrientTab = null;
    target.llNutriant = null;
    target.rvNutrient = null;
    target.tvBeansHeader = null;
    target.nutrientTabFirst = null;
    target.nutrientTabSecond = null;
    target.wvLoadHtmlNutrient = null;
    target.tvSecondBeansTittle = null;
    target.webViewImageBack = null;
    target.pbShowLoadData = null;
    target.tvBeans = null;
    target.tabNutrientTab = null;
    target.llWebviewTest = null;
    target.bottomView = null;
    target.setTittleWebview = null;

    // Each anonymous listener references the activity, so leaving them attached would keep the
    // activity reachable from the view tree; the locally held views make detaching possible here.
    view2131231052.setOnClickListener(null);
    view2131231052 = null;
    view2131231045.setOnClickListener(null);
    view2131231045 = null;
    view2131231046.setOnClickListener(null);
    view2131231046 = null;
    view2131231048.setOnClickListener(null);
    view2131231048 = null;
    view2131231051.setOnClickListener(null);
    view2131231051 = null;
    view2131230903.setOnClickListener(null);
    view2131230903 = null;
    view2131231099.setOnClickListener(null);
    view2131231099 = null;
    view2131231050.setOnClickListener(null);
    view2131231050 = null;
  }
}
