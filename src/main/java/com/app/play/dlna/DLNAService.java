/*
 * Runs a started, unbound foreground service that keeps a casting notification visible. The
 * notification's text comes from the "content" extra of the starting intent, and tapping it sends
 * a broadcast with the action set below.
 */
package com.app.play.dlna;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.app.R;

public final class DLNAService extends Service {
   @Override
   public IBinder onBind(Intent intent) {
      // Returning null refuses binding, so the service can only be started.
      return null;
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // Removes the notification once the service is being destroyed.
      this.stopForeground(true);
   }

   @Override
   public int onStartCommand(Intent intent, int flags, int startId) {
      // From Android 8.0 startForeground rejects a notification without a channel.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
         ((NotificationManager) this.getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(new NotificationChannel("dlna_channel_id", "投屏", NotificationManager.IMPORTANCE_DEFAULT));
      }
      NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "dlna_channel_id");
      Intent broadcastIntent = new Intent();
      String content;
      // A restarted service can receive a null intent, and the default text then fills the empty
      // content.
      if (intent != null) {
         content = intent.getStringExtra("content");
      } else {
         content = "";
      }

      broadcastIntent.setAction("dopool.player.push.project");
      // Request code 0 with this fixed action yields the same PendingIntent each time.
      PendingIntent contentIntent = PendingIntent.getBroadcast(this, 0, broadcastIntent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
      Notification notification = builder.setContentTitle("正在投屏中").setContentText(TextUtils.isEmpty(content) ? "正在投屏" : content).setContentIntent(contentIntent).setSmallIcon(R.drawable.logo).build();
      // FLAG_NO_CLEAR, DEFAULT_SOUND
      notification.flags = 32;
      // These values are set after build(), so they override whatever the builder put in flags and
      // defaults.
      notification.defaults = 1;
      // The fixed id means a repeated start replaces the same notification instead of adding
      // another.
      this.startForeground(12346, notification);
      // The system uses this return value to decide whether to restart the service after it is
      // killed.
      return 1;
   }
}
