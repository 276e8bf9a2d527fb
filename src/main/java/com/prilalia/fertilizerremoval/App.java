package com.prilalia.fertilizerremoval;

import android.app.Application;

import com.activeandroid.ActiveAndroid;
import com.prilalia.fertilizerremoval.di.component.AppComponent;
import com.prilalia.fertilizerremoval.di.component.DaggerAppComponent;
import com.prilalia.fertilizerremoval.di.module.ApplicationModule;

/**
 * Starts the database layer and builds the application-wide Dagger component that the activities
 * inject themselves from.
 */
public class App extends Application {
    private static AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        ActiveAndroid.initialize(this);
        appComponent = DaggerAppComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }
}
