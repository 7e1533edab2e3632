package com.app.play.dlna;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.app.R;

public final class DLNAService extends Service {
   @Override
   public IBinder onBind(Intent intent) {
      return null;
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // Passing true also removes the ongoing notification.
      this.stopForeground(true);
   }

   @Override
   public int onStartCommand(Intent intent, int flags, int startId) {
      NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
      Intent broadcastIntent = new Intent();
      String content;
      // The intent is null when the system restarts the service after a kill, because the 1
      // returned below is START_STICKY.
      if (intent != null) {
         content = intent.getStringExtra("content");
      } else {
         content = "";
      }

      broadcastIntent.setAction("dopool.player.push.project");
      PendingIntent contentIntent = PendingIntent.getBroadcast(this, 0, broadcastIntent, 0);
      Notification notification = builder.setContentTitle("正在投屏中").setContentText(TextUtils.isEmpty(content) ? "正在投屏" : content).setContentIntent(contentIntent).setSmallIcon(R.drawable.logo).build();
      // FLAG_NO_CLEAR, DEFAULT_SOUND
      notification.flags = 32;
      notification.defaults = 1;
      // The id must be non-zero. Later starts reuse it and replace the same notification.
      this.startForeground(12346, notification);
      return 1;
   }
}
