/*
 * Builds the channel lazily and caches it in a static field, so init and createChannel hand back
 * the same object after the first call. The builder helpers tie notifications to that channel's
 * id.
 */
package app.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

/**
 * The app's one notification channel (API 26+), shared by the foreground service and the blob
 * download notice.
 */
public class NotificationHelper {
    public static final String CHANNEL_ID = "notification_channel_id_01";
    public static NotificationChannel channel;

    public static void init() {
        if (channel == null) {
            channel = new NotificationChannel(CHANNEL_ID, "Downloads", NotificationManager.IMPORTANCE_DEFAULT);
        }
    }

    public static NotificationChannel createChannel() {
        init();
        return channel;
    }

    // A quiet channel for the ongoing service notification.
    public static void configureChannel(NotificationChannel channel) {
        channel.setDescription("Download service");
        channel.setSound(null, null);
        channel.enableVibration(false);
    }

    public static Notification.Builder newBuilder(Context context) {
        // Builders made here post to CHANNEL_ID, which needs API 26 or later, like
        // NotificationChannel itself.
        return new Notification.Builder(context, CHANNEL_ID);
    }

    public static Notification.Builder configure(Notification.Builder builder) {
        // setShowWhen(true) makes the time set by setWhen, the moment of configuring, visible.
        // Auto-cancel removes the notification when it is tapped.
        return builder.setAutoCancel(true).setWhen(System.currentTimeMillis()).setShowWhen(true);
    }
}
