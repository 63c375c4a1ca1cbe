/*
 * Follows an alarm from the clock screen to the notification it raises. pick sets the time picker
 * some minutes away from the current minute, taps the alarm button and returns the service start
 * it caused, whose TIME extra is checked; the service is then run with that start, and the alarm
 * it schedules is fired by hand.
 */
package com.evraria.module_main

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.Vibrator
import android.view.ViewGroup
import com.evraria.module_main.activity.HomeClockActivity
import com.evraria.module_main.service.AlarmService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class AlarmTest {
    @Test
    fun alarmFromClockScreenToNotification() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(HomeClockActivity::class.java).setup().get()
        // Truncated to the whole minute, as the picker holds only hours and minutes, so TIME
        // compares exactly.
        val now = Calendar.getInstance().apply { set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }.timeInMillis
        fun pick(minutes: Int): Intent {
            val at = Calendar.getInstance().apply { timeInMillis = now + minutes * 60_000L }
            activity.binding.timePicker.hour = at[Calendar.HOUR_OF_DAY]
            activity.binding.timePicker.minute = at[Calendar.MINUTE]
            activity.binding.btnAlarm.performClick()
            assertEquals("闹钟设置成功！", ShadowToast.getTextOfLatestToast())
            return shadowOf(app).nextStartedService
        }
        // a time of day still to come is set for today, one already passed for tomorrow
        assertEquals(now + 120_000, pick(2).getLongExtra("TIME", 0))
        val started = pick(-2)
        // For example, at 10:00 picking 09:58 means tomorrow at 09:58: now − 120 000 + 86 400 000
        // ms.
        val expected = now - 120_000 + 86_400_000
        assertEquals(expected, started.getLongExtra("TIME", 0))

        val service = Robolectric.buildService(AlarmService::class.java, started).create().startCommand(0, 1).get()
        val foreground = shadowOf(service).lastForegroundNotification
        assertEquals("您的闹钟提醒您", foreground.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("您的闹钟正在计时", foreground.extras.getString(Notification.EXTRA_TEXT))
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        val alarm = alarms.nextScheduledAlarm!!
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type)
        assertEquals(expected, alarm.triggerAtTime)

        // Sends the scheduled PendingIntent as the system would at trigger time; idling the main
        // looper lets what it starts run before the notification is read.
        alarm.operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()
        val fired = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(2)
        assertEquals("1515", fired.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("计划的时间到了", fired.extras.getString(Notification.EXTRA_TEXT))
        assertEquals(3000, shadowOf(app.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).milliseconds)

        // a start with no extras: ten seconds from now
        val before = System.currentTimeMillis()
        // Called on the same service object, so onStartCommand runs again, with start id 2.
        service.onStartCommand(Intent(app, AlarmService::class.java), 0, 2)
        // before is read ahead of the call, so the one-second window covers the time the call
        // takes.
        assertTrue(alarms.nextScheduledAlarm!!.triggerAtTime - before in 10_000..11_000)

        (activity.binding.title as ViewGroup).getChildAt(0).performClick()
        // The click above reaches the title bar's first child, its back text, which must finish
        // the screen.
        assertTrue(activity.isFinishing)
    }
}
