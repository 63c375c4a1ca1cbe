/*
 * Turns an alarm broadcast into a reminder: it ensures the notification channel exists, posts a
 * notification titled from the intent's TITLE extra when present, then vibrates the device for
 * three seconds.
 */
package com.evraria.module_main.receiver

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Vibrator
import androidx.core.app.NotificationCompat
import com.evraria.module_main.R

class AlarmReceiver : BroadcastReceiver() {

    private var vibrator: Vibrator? = null

    override fun onReceive(context: Context, intent: Intent) {
        // Re-creating a channel with an existing id does not fail, so this runs on every
        // broadcast; the channel must exist before notify on Android 8 and later.
        val channel = NotificationChannel(
            "my555_channel_id",
            "My Channel555",
            NotificationManager.IMPORTANCE_DEFAULT
        )

        channel.description = "Channel Description555"
        val manager: NotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(channel)

        // A missing or blank TITLE falls back to the default title; both branches otherwise build
        // the same notification.
        val notification = if(intent.getStringExtra("TITLE").isNullOrBlank()){
            NotificationCompat.Builder(context, "my555_channel_id")
                .setContentTitle("您的闹钟提醒您")
                .setContentText("计划的时间到了")
                .setSmallIcon(R.drawable.nz_black)
                .setAutoCancel(true)
                .build()
        }else{
            NotificationCompat.Builder(context, "my555_channel_id")
                .setContentTitle(intent.getStringExtra("TITLE"))
                .setContentText("计划的时间到了")
                .setSmallIcon(R.drawable.nz_black)
                .setAutoCancel(true)
                .build()
        }
        // The fixed id 2 makes each new alarm replace any notification from this receiver that is
        // still shown.
        manager.notify(2, notification)
        vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        startVibration()
    }

    private fun startVibration() {
        vibrator?.let {
            if (it.hasVibrator()) {
                // 3000 ms is three seconds; skipped on devices without a vibrator.
                it.vibrate(3000)
            }
        }
    }

}
