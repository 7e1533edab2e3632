/*
 * Builds, but does not post, a high-priority notification that auto-cancels when tapped, using the
 * launcher icon, the given title and text, the current time, no sound and a single zero-length
 * vibration pattern. On Android O and later it also registers a notification channel with lights,
 * vibration and sound turned off and ties the notification to it; older versions use no channel.
 */
package com.app.push

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.app.R
import com.app.extended.context

object PushNotificationUtil {
    fun showNotification(title: String, content: String): Notification {
        val mNotificationManager =
            context().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notifationId = 1
        // The channel id is the fixed id followed by the package name, e.g. 1 and a package
        // com.app give 1com.app, so every call targets the same channel.
        val channelId = "$notifationId${context().packageName}"
        val builder: Notification.Builder
        // Channels and setChannelId exist only from API 26, hence the split into two builder
        // paths.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = Notification.Builder(context())
// 设置内容标题
                .setContentTitle(title)
                .setContentText(content)
// 设置时间戳
                .setWhen(System.currentTimeMillis())
// 设置通知栏小图标
                .setSmallIcon(R.mipmap.ic_launcher)
                //设置优先级为高
                .setPriority(Notification.PRIORITY_HIGH)
                .setDefaults(8)
                .setVibrate(LongArray(1) { _ -> 0L })//设置震动长短
                .setSound(null)
                .setChannelId(channelId)
            builder.setAutoCancel(true)
            val notificationChannel = NotificationChannel(
                channelId,
                "推送通知",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationChannel.enableLights(false)
            //设置通知到达时是否震动
            notificationChannel.enableVibration(false)
            notificationChannel.setSound(null, null)
            mNotificationManager.createNotificationChannel(notificationChannel)
        } else {
            builder = Notification.Builder(context())
// 设置内容标题
                .setContentTitle(title)
                .setContentText(content)
// 设置时间戳
                .setWhen(System.currentTimeMillis())
// 设置通知栏小图标
                .setSmallIcon(R.mipmap.ic_launcher)
                .setWhen(System.currentTimeMillis())
                .setPriority(Notification.PRIORITY_HIGH)
                .setDefaults(8)
                .setVibrate(LongArray(1) { _ -> 0L })//设置震动长短
                .setSound(null)
            builder.setAutoCancel(true)

        }

        // The caller must pass the result to NotificationManager.notify for it to appear.
        return builder.build()
    }
}
