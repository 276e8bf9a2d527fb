/*
 * Stores simple per-user settings as key/value entries in one injected SharedPreferences store.
 * Each getter reads one key and falls back to false or an empty string when the key was never
 * written. Each setter writes through apply(), which updates the in-memory map at once and writes
 * to disk in the background. So a read right after a write already sees the new value.
 */
package com.prilalia.fertilizerremoval;

import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The scope keeps one instance per component, so every class that injects it reads and writes the
 * same preferences object.
 */
@Singleton
public class UserManager {

    /**
     * The keys are package-qualified strings, and renaming one makes values already stored under
     * the old key unreachable.
     */
    private static final String MEASURE_UNIT   = "com.prilalia.fertilizerremoval.MEASURE_UNIT";
    private static final String PUSH_ACTIVATED = "com.prilalia.fertilizerremoval.PUSH_ACTIVATED";
    private static final String PUSH_TOKEN     = "com.prilalia.fertilizerremoval.PUSH_TOKEN";
    private static final String DEVICE_TOKEN   = "com.prilalia.fertilizerremoval.DEVICE_TOKEN";
    private static final String ZIP_CODE       = "com.prilalia.fertilizerremoval.ZIP_CODE";

    private final SharedPreferences prefs;

    @Inject
    public UserManager(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public boolean isPushActivated() {
        return prefs.getBoolean(PUSH_ACTIVATED, false);
    }

    /**
     * Only ever writes true, so once set, isPushActivated keeps returning true until the stored
     * preferences are cleared.
     */
    public void activatePush() {
        prefs.edit().putBoolean(PUSH_ACTIVATED, true).apply();
    }

    public void setDeviceToken(String token) {
        prefs.edit().putString(DEVICE_TOKEN, token).apply();
    }

    /**
     * An empty string means no token has been stored yet, so callers cannot tell "never set" from
     * "set to empty".
     */
    public String getDeviceToken() {
        return prefs.getString(DEVICE_TOKEN, "");
    }

    public String getMeasureUnit() { return prefs.getString(MEASURE_UNIT, ""); }

    public void setMeasureUnit(String measureUnit) {
        prefs.edit().putString(MEASURE_UNIT, measureUnit).apply();
    }

    public void setPushToken(String token) {
        prefs.edit().putString(PUSH_TOKEN, token).apply();
    }

    public String getPushToken() {
        return prefs.getString(PUSH_TOKEN, "");
    }

    public void setZipCode(String zipCode) {
        prefs.edit().putString(ZIP_CODE, zipCode).apply();
    }

    public String getZipCode() {
        return prefs.getString(ZIP_CODE, "");
    }
}
