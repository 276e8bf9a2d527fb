/*
 * Base for the app's activities: it keeps the soft keyboard hidden when each screen opens and
 * exposes the application-wide dependency component so subclasses can inject themselves.
 */
package com.prilalia.fertilizerremoval.ui.activities;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.prilalia.fertilizerremoval.App;
import com.prilalia.fertilizerremoval.di.component.AppComponent;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses get this keyboard behaviour only if they call super.onCreate.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    public AppComponent getAppComponent() {
        return App.getAppComponent();
    }
}
