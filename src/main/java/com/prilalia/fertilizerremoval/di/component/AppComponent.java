/*
 * Declares the Dagger object graph built from four modules. The @Singleton scope makes scoped
 * bindings shared for the life of one component. Each inject method fills the @Inject fields of
 * one activity, and an activity must call it before reading those fields.
 */
package com.prilalia.fertilizerremoval.di.component;

import com.prilalia.fertilizerremoval.di.module.ApiModule;
import com.prilalia.fertilizerremoval.di.module.ApplicationModule;
import com.prilalia.fertilizerremoval.di.module.MainModule;
import com.prilalia.fertilizerremoval.di.module.NetworkModule;
import com.prilalia.fertilizerremoval.ui.activities.MainActivity;
import com.prilalia.fertilizerremoval.ui.activities.MeasureMethodActivity;
import com.prilalia.fertilizerremoval.ui.activities.SplashActivity;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Dagger component for the application.
 */
@Component(modules = {
        ApplicationModule.class,
        NetworkModule.class,
        ApiModule.class,
        MainModule.class
})
@Singleton
public interface AppComponent {

    void inject(SplashActivity splashActivity);

    void inject(MeasureMethodActivity measureMethodActivity);

    void inject(MainActivity mainActivity);
}
