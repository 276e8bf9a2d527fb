/*
 * Robolectric tests for push registration, zip code lookup from location, and notifications, run
 * against the backend from AppTestBase. They call the Firebase service's onNewToken and
 * onMessageReceived directly. They read stored state through userManager() and check the backend's
 * devices and apps maps, which are keyed by push token. Location tests grant permissions and
 * switch the GPS provider on the shadow LocationManager, while GeocoderAnswer fixes the zip code.
 * The backend outlives each test, so each test uses its own token.
 */
package com.prilalia.fertilizerremoval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;

import com.google.firebase.messaging.RemoteMessage;
import com.karumi.dexter.DexterActivity;
import com.prilalia.fertilizerremoval.fcm.MyFirebaseMessagingService;
import com.prilalia.fertilizerremoval.ui.activities.MainActivity;
import com.prilalia.fertilizerremoval.ui.activities.MeasureMethodActivity;
import com.prilalia.fertilizerremoval.ui.activities.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.List;
import java.util.Locale;

/** Push token and device registration, zip code from location, notifications. */
public class PushAndLocationTest extends AppTestBase {
    /**
     * Both location permissions, used together both when granting them and when answering Dexter's
     * request.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    private static void newToken(String token) {
        // Builds and creates a real service instance, so onNewToken runs through the app's own
        // storing code.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken(token);
    }

    /** Runs Dexter's permission screen, which MainActivity's check started, as the library does. */
    private static DexterActivity runDexter() {
        // Takes started intents in order and discards those before Dexter's; it returns on the
        // first DexterActivity found.
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (started.getComponent() != null && started.getComponent().getClassName().equals(DexterActivity.class.getName())) {
                DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, started).setup().get();
                // Idling lets DexterActivity issue its permission request, which the caller then
                // answers through the shadow.
                shadowOf(Looper.getMainLooper()).idle();
                return dexter;
            }
        }
        // Reached once the started-intent queue is empty without a DexterActivity.
        throw new AssertionError("Dexter was not started");
    }

    @Test
    public void newTokenIsStoredAndMainScreenRegistersTheDevice() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // A token that arrives while only the splash is open is stored at once.
        newToken("splash-token");
        assertEquals("splash-token", userManager().getPushToken());

        Robolectric.buildActivity(MeasureMethodActivity.class).setup();
        // A later token replaces the earlier one, and the main screen registers the newest.
        newToken("token-16");
        assertEquals("token-16", userManager().getPushToken());
        chooseUnit(R.id.btnStandard);
        waitUntil(() -> userManager().isPushActivated());
        // The device is registered with an empty zip code because no location fix has come in,
        // then it is connected under the app name.
        assertEquals("", backend.devices.get("token-16"));
        assertEquals("Fertilizer Removal", backend.apps.get("token-16"));
        assertEquals("token-16", userManager().getDeviceToken());
    }

    @Test
    public void deviceTheServerAlreadyHoldsIsConnectedAllTheSame() {
        // Seeding the device with a zip code stands for a server that already knows this token;
        // the app must still connect it to the app name.
        backend.devices.put("known-token", "57104");
        userManager().setPushToken("known-token");
        chooseUnit(R.id.btnStandard);
        waitUntil(() -> userManager().isPushActivated());
        assertEquals("Fertilizer Removal", backend.apps.get("known-token"));
    }

    @Test
    public void withoutAPushTokenNothingIsRegistered() {
        // The size is taken first because the shared backend may still hold devices from earlier
        // tests.
        int before = backend.devices.size();
        chooseUnit(R.id.btnStandard);
        assertEquals(before, backend.devices.size());
        assertFalse(userManager().isPushActivated());
    }

    /**
     * The geocoder's answer for this test: Robolectric's geocoder answers only through the shadow
     * of an instance, and the app makes its Geocoder inside onLocationChanged.
     */
    @Implements(Geocoder.class)
    public static class GeocoderAnswer {
        /**
         * Ignores the coordinates and the count and returns one address with zip 57104, so any fix
         * yields that zip code.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.ENGLISH);
            address.setPostalCode("57104");
            return List.of(address);
        }
    }

    /** A GPS fix in Sioux Falls, delivered to whoever listens. */
    private static void locate(LocationManager locations) {
        // GeocoderAnswer ignores these coordinates; the provider is GPS, the one the tests enable.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(43.54);
        fix.setLongitude(-96.73);
        shadowOf(locations).simulateLocation(fix);
        // Idling delivers the fix to the app's listener on the main looper and runs its handling.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    @Config(shadows = GeocoderAnswer.class)
    public void locationFixStoresTheZipCodeAndSendsTheFirstOne() {
        userManager().setPushToken("located-token");
        // Granting both permissions and enabling GPS first keeps Dexter and the GPS-disabled
        // dialog out of the flow, which the assertion after chooseUnit checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        chooseUnit(R.id.btnStandard);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        waitUntil(() -> userManager().isPushActivated());
        assertEquals("", backend.devices.get("located-token"));
        // The maps are cleared so the later checks can only pass through the registration that the
        // location fix triggers.
        backend.devices.clear();
        backend.apps.clear();
        locate(locations);
        // The zip code is stored on the main looper, but the server update finishes on an HTTP
        // thread, hence waitUntil.
        assertEquals("57104", userManager().getZipCode());
        waitUntil(() -> "Fertilizer Removal".equals(backend.apps.get("located-token")));
        assertEquals("57104", backend.devices.get("located-token"));
    }

    @Test
    public void refusedPermissionIsToldWithoutTheGpsDialog() {
        // With no permission granted, the main screen starts Dexter, and the test answers its
        // request with both permissions denied.
        chooseUnit(R.id.btnStandard);
        DexterActivity dexter = runDexter();
        dexter.onRequestPermissionsResult(shadowOf(dexter).getLastRequestedPermission().requestCode, LOCATION,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        // A denial must show only the toast, not the dialog asking to turn on GPS.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Location permission denied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(shadows = GeocoderAnswer.class)
    public void gpsTurnedOnInSettingsIsFollowedUntilTheMainScreenCloses() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // GPS off while permission is granted makes the main screen show the GPS-disabled dialog.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // Storing a unit first matches what chooseUnit leaves behind, so MainActivity can be built
        // directly.
        userManager().setMeasureUnit("Standard");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("GPS is disabled"));
        // The positive button opens the system location settings for a result.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());

        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Even a cancelled result is enough: with GPS now enabled, the next fix updates the zip
        // code.
        shadowOf(main).receiveResult(settings, Activity.RESULT_CANCELED, null);
        locate(locations);
        assertEquals("57104", userManager().getZipCode());

        // Clearing the zip code lets the last check show that no listener outlives destroy.
        userManager().setZipCode("");
        controller.pause().stop().destroy();
        locate(locations);
        assertEquals("", userManager().getZipCode());
    }

    @Test
    public void notificationWithABodyOpensTheSplashAndDataOnlyShowsNone() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        Bundle data = new Bundle();
        // A data-only message, with no notification keys, must post nothing.
        data.putString("score", "7");
        service.onMessageReceived(new RemoteMessage(data));
        NotificationManager notifications = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());

        Bundle message = new Bundle();
        // These keys make RemoteMessage see a notification payload with this body.
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.body", "Rain expected tomorrow");
        service.onMessageReceived(new RemoteMessage(message));
        List<Notification> shown = shadowOf(notifications).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Rain expected tomorrow", shadowOf(shown.get(0)).getContentText());
        // The tap target is read from the saved PendingIntent; it must open the splash screen.
        Intent opens = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void mainScreenAsksForNotificationsOnlyWhenNotGranted() {
        MainActivity asked = chooseUnit(R.id.btnStandard);
        // The activity's own request holds only POST_NOTIFICATIONS; location goes through Dexter's
        // separate activity.
        assertEquals(List.of(Manifest.permission.POST_NOTIFICATIONS),
                List.of(shadowOf(asked).getLastRequestedPermission().requestedPermissions));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Once notifications are granted, a new main screen must make no permission request of its
        // own.
        MainActivity granted = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(shadowOf(granted).getLastRequestedPermission());
    }
}
