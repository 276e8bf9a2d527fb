/*
 * Implements AppComponent by wiring module factories into a chain of providers created once, when
 * the component is constructed. Builder collects the modules, requires only ApplicationModule and
 * creates the others with no-argument constructors. Each binding is wrapped in DoubleCheck, so it
 * is created on first use and then reused. The context feeds both the preferences and the HTTP
 * client, the preferences feed UserManager, and the client feeds the RestAdapter, which feeds
 * FertilizerApi. The inject methods pass these shared instances into activity fields, except
 * MainPresenter, which is requested anew on every MainActivity injection.
 */
package com.prilalia.fertilizerremoval.di.component;

import android.content.Context;
import android.content.SharedPreferences;

import com.prilalia.fertilizerremoval.UserManager;
import com.prilalia.fertilizerremoval.UserManager_Factory;
import com.prilalia.fertilizerremoval.api.FertilizerApi;
import com.prilalia.fertilizerremoval.di.module.ApiModule;
import com.prilalia.fertilizerremoval.di.module.ApiModule_ProvideApiRestAdapterFactory;
import com.prilalia.fertilizerremoval.di.module.ApiModule_ProvideFertilizerApiFactory;
import com.prilalia.fertilizerremoval.di.module.ApplicationModule;
import com.prilalia.fertilizerremoval.di.module.ApplicationModule_ProvideApplicationContextFactory;
import com.prilalia.fertilizerremoval.di.module.ApplicationModule_ProvideSharedPreferencesFactory;
import com.prilalia.fertilizerremoval.di.module.MainModule;
import com.prilalia.fertilizerremoval.di.module.MainModule_ProvideMainPresenterFactory;
import com.prilalia.fertilizerremoval.di.module.NetworkModule;
import com.prilalia.fertilizerremoval.di.module.NetworkModule_ProvideOkHttpClientFactory;
import com.prilalia.fertilizerremoval.presenter.MainPresenter;
import com.prilalia.fertilizerremoval.ui.activities.MainActivity;
import com.prilalia.fertilizerremoval.ui.activities.MainActivity_MembersInjector;
import com.prilalia.fertilizerremoval.ui.activities.MeasureMethodActivity;
import com.prilalia.fertilizerremoval.ui.activities.MeasureMethodActivity_MembersInjector;
import com.prilalia.fertilizerremoval.ui.activities.SplashActivity;
import com.prilalia.fertilizerremoval.ui.activities.SplashActivity_MembersInjector;
import com.squareup.okhttp.OkHttpClient;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class DaggerAppComponent implements AppComponent {
  private final DaggerAppComponent appComponent = this;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<Context> provideApplicationContextProvider;

  private Provider<UserManager> userManagerProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<RestAdapter> provideApiRestAdapterProvider;

  private Provider<FertilizerApi> provideFertilizerApiProvider;

  /**
   * Unlike the other modules, this one is kept as a field because mainPresenter() calls it
   * directly on each injection instead of through a cached provider.
   */
  private final MainModule mainModule;

  private DaggerAppComponent(
      ApplicationModule applicationModuleParam,
      NetworkModule networkModuleParam,
      ApiModule apiModuleParam,
      MainModule mainModuleParam) {

    this.mainModule = mainModuleParam;
    // This only creates providers and does not invoke them. No module method runs until an inject
    // call first asks for an instance.
    initialize(applicationModuleParam, networkModuleParam, apiModuleParam, mainModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Not scoped: each call goes back to MainModule and caches nothing here. Its UserManager and
   * FertilizerApi arguments come from memoized providers, so they are the same objects on every
   * call.
   */
  private MainPresenter mainPresenter() {
    return MainModule_ProvideMainPresenterFactory.provideMainPresenter(
        mainModule, userManagerProvider.get(), provideFertilizerApiProvider.get());
  }

  /**
   * The order matters because each create call captures the provider field as it is at that
   * moment. Moving a line above the provider it takes, for example userManagerProvider above
   * provideSharedPreferencesProvider, would pass a null provider.
   */
  private void initialize(
      final ApplicationModule applicationModuleParam,
      final NetworkModule networkModuleParam,
      final ApiModule apiModuleParam,
      final MainModule mainModuleParam) {
    // DoubleCheck memoizes the first get() result under double-checked locking, which gives one
    // application Context for the whole component.
    this.provideApplicationContextProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideApplicationContextFactory.create(applicationModuleParam));
    // The preferences are derived from the context provider, so the first get() here resolves the
    // context first.
    this.provideSharedPreferencesProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideSharedPreferencesFactory.create(
                applicationModuleParam, provideApplicationContextProvider));
    // UserManager is built by its @Inject constructor factory and receives the single shared
    // SharedPreferences.
    this.userManagerProvider =
        DoubleCheck.provider(
            UserManager_Factory.create(provideSharedPreferencesProvider));
    // The HTTP client depends only on the context, not on the preferences, so the two can be
    // resolved independently.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideOkHttpClientFactory.create(
                networkModuleParam, provideApplicationContextProvider));
    this.provideApiRestAdapterProvider =
        DoubleCheck.provider(
            ApiModule_ProvideApiRestAdapterFactory.create(
                apiModuleParam, provideOkHttpClientProvider));
    // The API proxy is created once from the single RestAdapter, and every injected user shares
    // it.
    this.provideFertilizerApiProvider =
        DoubleCheck.provider(
            ApiModule_ProvideFertilizerApiFactory.create(
                apiModuleParam, provideApiRestAdapterProvider));
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    injectSplashActivity(splashActivity);
  }

  @Override
  public void inject(MeasureMethodActivity measureMethodActivity) {
    injectMeasureMethodActivity(measureMethodActivity);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  /**
   * The splash and measure-method screens receive only the shared UserManager, through
   * injectProfile.
   */
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    SplashActivity_MembersInjector.injectProfile(instance, userManagerProvider.get());
    return instance;
  }

  private MeasureMethodActivity injectMeasureMethodActivity(MeasureMethodActivity instance) {
    MeasureMethodActivity_MembersInjector.injectProfile(instance, userManagerProvider.get());
    return instance;
  }

  /**
   * The presenter is injected before UserManager. Re-injecting the same activity gives it a newly
   * requested presenter but the same UserManager.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectPresenter(instance, mainPresenter());
    MainActivity_MembersInjector.injectUsermanager(instance, userManagerProvider.get());
    return instance;
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private NetworkModule networkModule;

    private ApiModule apiModule;

    private MainModule mainModule;

    private Builder() {}

    /**
     * Each setter rejects a null module at once through checkNotNull, rather than waiting for
     * build.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder mainModule(MainModule mainModule) {
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }

    public AppComponent build() {
      // ApplicationModule has no default, so build throws IllegalStateException if it was never
      // set. The other three modules fall back to fresh instances below.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (mainModule == null) {
        this.mainModule = new MainModule();
      }
      // Each build returns an independent component with its own memoized instances, so two
      // components never share a UserManager or API proxy.
      return new DaggerAppComponent(applicationModule, networkModule, apiModule, mainModule);
    }
  }
}
