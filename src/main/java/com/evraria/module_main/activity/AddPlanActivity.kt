/*
 * Screen for adding a plan for a chosen date. Tapping the date field opens a DatePickerDialog
 * seeded from DateString, and the activity itself receives the picked date in onDateSet, which
 * writes it back as yyyy-MM-dd. The submit button passes the field's date, with hyphens removed,
 * and the entered text to PlanViewModel.insertOnePlan. Blank text is rejected with a toast.
 */
package com.evraria.module_main.activity

import android.app.DatePickerDialog
import android.widget.DatePicker

import com.evraria.lib_base.model.BaseViewModelActivity
import com.evraria.lib_base.model.setOnFastClickListener
import com.evraria.module_main.databinding.ActivityPlanBinding
import com.evraria.module_main.model.PlanViewModel
import com.evraria.module_main.room.today

import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Date

class AddPlanActivity : BaseViewModelActivity<ActivityPlanBinding, PlanViewModel>(),
    DatePickerDialog.OnDateSetListener {
    private var dateStr = ""

    /**
     * Starts as today's date in yyyy-MM-dd form; onDateSet replaces it, and the click handler
     * parses it by fixed character positions.
     */
    var DateString: String? = SimpleDateFormat("yyyy-MM-dd").format(Date())

    override fun createViewModel(): PlanViewModel {
        return PlanViewModel()
    }

    override fun createViewBinding(): ActivityPlanBinding {
        return ActivityPlanBinding.inflate(layoutInflater)
    }

    override fun initView() {
        dateStr = today
        binding.time.setText(DateString)
        binding.time.setOnClickListener {
            var year = 0
            var month = 0
            var day = 0
            try {
                // The offsets 0-4, 5-7 and 8-10 assume yyyy-MM-dd; any failure here, such as a
                // null, short or non-numeric string, falls back to LocalDate.now().
                year = DateString!!.substring(0, 4).toInt()
                month = DateString!!.substring(5, 7).toInt()
                day = DateString!!.substring(8, 10).toInt()
            } catch (e: Exception) {
                val date = LocalDate.now()
                year = date.year
                month = date.monthValue
                day = date.dayOfMonth
            }
            // DatePickerDialog takes a zero-based month, so month 3 is passed as 2; onDateSet adds
            // the 1 back.
            DatePickerDialog(this, this, year, month - 1, day).show()
        }
        binding.tvPlan.setOnFastClickListener {
            if (binding.et.getText().isNullOrBlank()) {
                toastShort("计划不能为空")
                return@setOnFastClickListener
            }
            // The date is read from the field text, not from DateString, and stripping hyphens
            // turns yyyy-MM-dd into yyyyMMdd.
            model.insertOnePlan(
                binding.time.getText().toString().replace("-", ""),
                binding.et.getText().toString()
            )
            // Only the plan text is cleared; the chosen date stays for the next entry.
            binding.et.getText().clear()
            toastShort("添加成功")
        }
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // %02d pads month and day so the substring offsets still line up, e.g. month index 0 and
        // day 5 become "-01-05".
        DateString = String.format("%d-%02d-%02d", year, month + 1, dayOfMonth)
        binding.time.setText(DateString);
    }
}
