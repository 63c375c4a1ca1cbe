/*
 * Lets the user pick a time of day and starts AlarmService with the next moment matching that
 * time, passed as epoch milliseconds in the "TIME" extra. The title bar's left button closes the
 * screen.
 */
package com.evraria.module_main.activity

import android.content.Intent
import android.widget.Toast

import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.lib_base.model.BaseViewModelActivity
import com.evraria.module_main.databinding.ActivityHomeClockBinding
import com.evraria.module_main.service.AlarmService

import java.util.Calendar

class HomeClockActivity : BaseViewModelActivity<ActivityHomeClockBinding, BaseViewModel>() {
    override fun createViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun createViewBinding(): ActivityHomeClockBinding {
        return ActivityHomeClockBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.btnAlarm.setOnClickListener {
            val intent = Intent(this, AlarmService::class.java)
            val calendar = Calendar.getInstance()
            val hour: Int = binding.timePicker.hour // 目标小时
            val minute: Int = binding.timePicker.minute // 目标分钟
            // Accepts only hours 0-23 and minutes 0-59; anything else shows an error toast and
            // starts nothing.
            if(hour  < 0 || hour  >= 24|| minute  < 0 || minute  >= 60) {
                Toast.makeText(this, "请选择一个有效的时间！", Toast.LENGTH_SHORT).show()
            } else {
                // The calendar starts on today's date and only its time of day changes; a time
                // already passed today is moved to tomorrow below.
                calendar[Calendar.HOUR_OF_DAY] = hour
                calendar[Calendar.MINUTE] = minute
                // Zeroing seconds and milliseconds puts the target at the start of the minute, so
                // picking the current minute already counts as past: at 10:15:30, choosing 10:15
                // gives 10:15:00, which moves to tomorrow.
                calendar[Calendar.SECOND] = 0
                calendar[Calendar.MILLISECOND] = 0
                // At 22:00, choosing 07:30 gives today 07:30, which is earlier than now, so one
                // day is added; DAY_OF_MONTH addition rolls over month and year ends.
                if (calendar.timeInMillis < System.currentTimeMillis()) calendar.add(Calendar.DAY_OF_MONTH, 1)
                intent.putExtra("TIME", calendar.timeInMillis)
                // The target time reaches the service only through this intent extra, and each tap
                // sends a new intent.
                startService(intent)
                Toast.makeText(this, "闹钟设置成功！", Toast.LENGTH_SHORT).show()
            }
        }
        binding.title.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                finish()
            }
        })
    }

}
