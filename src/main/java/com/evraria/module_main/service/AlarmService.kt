/*
 * Runs as a foreground service that schedules one wake-up alarm, which delivers a broadcast to
 * AlarmReceiver. onCreate registers a notification channel and moves the service to the
 * foreground. onStartCommand then reads the trigger time from the start intent into the time field
 * and hands it to AlarmManager.
 */
package com.evraria.module_main.service

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.IBinder

import androidx.core.app.NotificationCompat

import com.evraria.module_main.R
import com.evraria.module_main.receiver.AlarmReceiver

class AlarmService : Service() {
    /**
     * Last scheduled trigger time; the initial value is always overwritten in onStartCommand
     * before it is used.
     */
    private var time:Long = 10000L
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        val channel = NotificationChannel(
            "my555_channel_id",  // Channel ID
            "My Channel555",  // 要显示给用户看到的频道名称
            NotificationManager.IMPORTANCE_DEFAULT // Notification Manager Importance
        )
        val manager = getSystemService(
            NotificationManager::class.java
        )
        manager.createNotificationChannel(channel)
        val notification = NotificationCompat.Builder(this,"my555_channel_id")
            .setContentTitle("您的闹钟提醒您")
            .setContentText("您的闹钟正在计时")
            .setSmallIcon(R.drawable.nz_black).build()

        // Uses notification id 1 on the channel registered just above, which has to exist before
        // the notification is posted.
        startForeground(1,notification)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if(intent!=null && intent.extras !=null) {
            // TIME is an absolute wall-clock time in milliseconds, matching RTC_WAKEUP. If the
            // extra or all extras are absent, the alarm falls back to ten seconds from now.
            time =
                intent.extras!!.getLong("TIME",System.currentTimeMillis()+1000*10L)
        } else {
            time = System.currentTimeMillis()+1000*10L
        }

        val manager:AlarmManager = getSystemService(ALARM_SERVICE) as AlarmManager
        val i = Intent(this, AlarmReceiver::class.java)
        i.putExtra("TITLE","1515")
        // The request code and target intent are the same on every start, so FLAG_UPDATE_CURRENT
        // refreshes the extras of one shared PendingIntent. set then replaces any earlier alarm,
        // so only one alarm is pending at a time.
        val pi =  PendingIntent.getBroadcast(
            this,
            0,
            i,
            PendingIntent.FLAG_UPDATE_CURRENT
        );
        manager.set(AlarmManager.RTC_WAKEUP,time,pi)
        // If the process is killed, the service is not recreated, but the alarm already handed to
        // AlarmManager stays scheduled.
        return START_NOT_STICKY

    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
