/*
 * Handles Firebase Cloud Messaging events. A new registration token is logged and posted on the
 * default EventBus as GcmRegistrationComplete. A message carrying a notification payload becomes a
 * system notification whose tap opens SplashActivity with the message body as an extra. Messages
 * without a notification payload produce nothing.
 */
package com.prilalia.fertilizerremoval.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.prilalia.fertilizerremoval.R;
import com.prilalia.fertilizerremoval.beans.events.GcmRegistrationComplete;
import com.prilalia.fertilizerremoval.ui.activities.SplashActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.greenrobot.eventbus.EventBus;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        Log.d("onNewToken: ", token);
        EventBus.getDefault().post(new GcmRegistrationComplete(token));
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        if (remoteMessage.getNotification() != null) {
            // Only the body is used; the notification gets a fixed title below.
            generateNotification(MyFirebaseMessagingService.this, remoteMessage.getNotification().getBody());
        }
    }

    /**
     * Posts one notification for the text; tapping it starts SplashActivity in a new task with the
     * text under the "notification" extra, and auto-cancel then removes it.
     */
    private void generateNotification(Context context, String messages) {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.putExtra("notification", messages);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_ONE_SHOT lets the intent fire once; Android 12 and later require a mutability flag
        // such as FLAG_IMMUTABLE.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        String channelId = "Default";
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(getNotificationIcon()) //a resource for your custom small icon
                        .setContentTitle("Fertilizer Removal")
                        .setContentText(messages)
                        .setAutoCancel(true)  //dismisses the notification on click
                        .setContentIntent(pendingIntent)
                        .setDefaults(Notification.DEFAULT_SOUND);

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from Android 8.0; creating the "Default" channel again for each
        // message doesn't duplicate it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    "Default",
                    NotificationManager.IMPORTANCE_HIGH);
            if (notificationManager != null) {
                channel.enableLights(true);
                channel.setLightColor(Color.RED);
                channel.enableVibration(true);
                notificationBuilder.setChannelId(channelId);
                notificationManager.createNotificationChannel(channel);
            }
        }
        if (notificationManager != null) {
            // The ID is the current time in milliseconds cut to its low 32 bits, so messages in
            // different milliseconds don't replace each other.
            notificationManager.notify((int) System.currentTimeMillis() /* ID of notification */, notificationBuilder.build());
        }
    }

    private int getNotificationIcon() {
        return R.drawable.ic_notification;
    }
}
