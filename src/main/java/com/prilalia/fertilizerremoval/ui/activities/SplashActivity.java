/*
 * Splash screen that waits two seconds and then routes on the saved measure unit: to MainActivity
 * if one is stored, otherwise to the unit-choice screen, finishing itself either way. While
 * started it also saves the push token from registration events.
 */
package com.prilalia.fertilizerremoval.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.prilalia.fertilizerremoval.R;
import com.prilalia.fertilizerremoval.UserManager;
import com.prilalia.fertilizerremoval.beans.events.GcmRegistrationComplete;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SplashActivity extends BaseActivity {
    @Inject
    UserManager profile;
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getAppComponent().inject(this);


        // The Handler is created on the main thread and so runs the routing there about 2000 ms
        // after onCreate, unless onDestroy cancels it first.
        handler.postDelayed(() -> {
            // TextUtils.isEmpty treats both null and "" as no unit chosen, which sends the user to
            // pick one.
            if (!TextUtils.isEmpty(profile.getMeasureUnit())){
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
            } else {
                startActivity(new Intent(SplashActivity.this, MeasureMethodActivity.class));
            }

            finish();
        }, 2000);
    }

    //GcmRegistration
    @Subscribe
    public void onEvent(GcmRegistrationComplete event) {
        profile.setPushToken(event.getToken());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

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

}
