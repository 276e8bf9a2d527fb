/*
 * First-run screen where the user picks standard or metric units: either button stores the choice
 * through the injected UserManager, then opens MainActivity and closes this screen. While started
 * it also listens for push-registration events and saves their token.
 */
package com.prilalia.fertilizerremoval.ui.activities;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalia.fertilizerremoval.R;
import com.prilalia.fertilizerremoval.UserManager;
import com.prilalia.fertilizerremoval.beans.events.GcmRegistrationComplete;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MeasureMethodActivity extends BaseActivity {
    @Inject
    UserManager profile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_measure_method);
        // Injection runs before binding, so profile is set before any click can reach standard or
        // metric.
        getAppComponent().inject(this);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btnStandard)
    void standard(){
        profile.setMeasureUnit("Standard");
        startMainActivity();
    }

    @OnClick(R.id.btnMetric)
    void metric(){
        profile.setMeasureUnit("Metric");
        startMainActivity();
    }

    public void startMainActivity(){
        startActivity(new Intent(this, MainActivity.class));
        // Finishing drops this screen from the back stack, so going back from MainActivity does
        // not return here.
        finish();
    }


    //GcmRegistration
    @Subscribe
    public void onEvent(GcmRegistrationComplete event) {
        profile.setPushToken(event.getToken());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means token events arrive only while
        // the screen is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
