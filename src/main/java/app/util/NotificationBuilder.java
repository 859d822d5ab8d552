package app.util;

import android.app.Notification;
import android.content.Context;
import android.os.Build;

/**
 * Notification builder that works on every API level: the caller fills the base notification
 * (icon, when, defaults, flags) and the texts, build() makes the platform notification.
 */
public final class NotificationBuilder {
    public final Context context;
    public final String channelId;
    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    // Very long texts are cut to 5120 characters.
    public static CharSequence resolve(CharSequence text) {
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }

    public static CharSequence toCharSequence(CharSequence text) {
        return resolve(text);
    }

    public Notification build() {
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(context, channelId) : new Notification.Builder(context);
        builder.setSmallIcon(notification.icon).setWhen(notification.when).setDefaults(notification.defaults)
                .setContentTitle(contentTitle).setContentText(contentText);
        Notification result = builder.build();
        result.flags |= notification.flags;
        return result;
    }
}
