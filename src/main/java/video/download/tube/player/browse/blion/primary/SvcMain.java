/*
 * Foreground service that posts a persistent notification as soon as it is created and removes it
 * when destroyed; it cannot be bound. On Android O and later it first registers the notification
 * channel built by NotificationHelper.
 */
package video.download.tube.player.browse.blion.primary;

import app.notify.NotificationHelper;

import app.util.NotificationBuilder;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

public class SvcMain extends Service {


  @Override
  public final void onCreate() {
    super.onCreate();


    NotificationManager notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);


    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

      NotificationChannel notificationChannel = NotificationHelper.createChannel();
      NotificationHelper.configureChannel(notificationChannel);


      if (notificationManager != null) {
        notificationManager.createNotificationChannel(notificationChannel);
      }
    }

    // From Android O the notification shows only if a channel with this id exists, so the id has
    // to match the channel created above.
    NotificationBuilder notificationBuilder = new NotificationBuilder(this, "notification_channel_id_01");

    notificationBuilder.notification.icon = R.drawable.ic_logo;

    notificationBuilder.contentTitle = NotificationBuilder.resolve("ContentTitle");
    notificationBuilder.contentText = NotificationBuilder.resolve("ContentText");


    // Stamps the notification with the current time; it then becomes the service's foreground
    // notification under a fixed non-zero id.
    notificationBuilder.notification.when = System.currentTimeMillis();

    /**
     * 这里设置前台服务
     */
    startForeground(108890, notificationBuilder.build());

  }


  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Passing true also removes the notification posted by startForeground.
    stopForeground(true);
  }


  @Override
  public final IBinder onBind(Intent intent) {
    // Returning null makes binding fail, so the service runs only when started.
    return null;
  }


}
