package net.teltanex.cfr1907.fcm;

import android.app.PendingIntent;
import android.content.Intent;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.RemoteMessage;

import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.main.MainActivity;

public class CFRMessagingService extends CFRFirebaseInstanceIDService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // A data-only message has no notification payload and so nothing to show.
        if (remoteMessage.getNotification() == null)
            return;

        // 1 = match, 2 = news, 3 = media, -1 = unknown
        int navigateTo = "match".equalsIgnoreCase(remoteMessage.getData().get("event_type")) ?
                MainActivity.MATCH : "news".equalsIgnoreCase(remoteMessage.getData().get("event_type")) ?
                MainActivity.NEWS : "media".equalsIgnoreCase(remoteMessage.getData().get("event_type")) ?
                MainActivity.MEDIA : -1;

        // Stays 0 when object_id is missing or not a number.
        long objectId = 0;
        try {
            objectId = Long.parseLong(remoteMessage.getData().get("object_id"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Intent intent = new Intent(this, MainActivity.class);
        // If MainActivity is already on top, it receives this intent in onNewIntent instead of
        // being recreated.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("net.teltanex.cfr1907.main.MainActivity.NavigateTo", navigateTo);
        intent.putExtra("net.teltanex.cfr1907.main.MainActivity.ObjectId", objectId);
        // The request code is the current time in milliseconds, so each notification gets its own
        // PendingIntent with its own extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(this,
                (int) System.currentTimeMillis(),
                intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        // getNotification() is null for data-only messages, so a notification payload is required.
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, "0")
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(remoteMessage.getNotification().getTitle())
                        .setContentText(remoteMessage.getNotification().getBody())
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                        .setContentIntent(pendingIntent)
                        .setAutoCancel(true);

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
        // Android 8+ shows nothing on a channel that does not exist; below 8 this does nothing.
        notificationManager.createNotificationChannel(new NotificationChannelCompat.Builder("0",
                NotificationManagerCompat.IMPORTANCE_DEFAULT).setName(getString(R.string.app_name)).build());
        // Each message gets its own notification id, so a new one does not replace the last.
        notificationManager.notify((int) System.currentTimeMillis(), notificationBuilder.build());
    }
}
