/*
 * Checks plans two ways: through the add screen's text field and date picker, and through
 * PlanViewModel's insert, update, done, delete and query calls, each read back from Room. Every
 * test begins with the plan tables emptied. add types a plan, taps the add button and gives the
 * looper a second for the write and the toast.
 */
package com.evraria.module_main

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import com.evraria.module_main.activity.AddPlanActivity
import com.evraria.module_main.entity.PlanEntity
import com.evraria.module_main.model.PlanViewModel
import com.evraria.module_main.room.PlanDataBase
import com.evraria.module_main.room.PlanRepo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class PlanTest {
    @Before
    fun emptyTables() = offMain { PlanDataBase.getDataBase().clearAllTables() }

    @Test
    fun addPlansThroughTheScreen() {
        val activity = Robolectric.buildActivity(AddPlanActivity::class.java).setup().get()
        val today = LocalDate.now().toString()
        assertEquals(today, activity.binding.time.text.toString())

        fun add(plan: String) {
            activity.binding.et.setText(plan)
            activity.binding.tvPlan.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        // A field of only spaces counts as empty, so nothing is stored.
        add("  ")
        assertEquals("计划不能为空", ShadowToast.getTextOfLatestToast())
        add("读书")
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast())
        assertEquals("", activity.binding.et.text.toString())

        activity.binding.time.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        assertEquals(LocalDate.now().dayOfMonth, picker.datePicker.dayOfMonth)
        // DatePicker months start at zero, so month 0 shows as 01 in the field.
        picker.updateDate(2026, 0, 5)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("2026-01-05", activity.binding.time.text.toString())
        add("跑步")

        // waitFor keeps polling until both rows are there, since the inserts run on the IO
        // dispatcher.
        val stored = waitFor { offMain { PlanRepo.queryAllPlan() }.takeIf { it.size == 2 } }
        // Stored times are the picked date with the dashes removed.
        assertEquals(listOf("20260105" to "跑步", today.replace("-", "") to "读书"), stored.map { it.time to it.plan })
    }

    @Test
    fun planCallsWriteAndReadBack() {
        val model = PlanViewModel()
        fun after(job: kotlinx.coroutines.Job): List<PlanEntity> {
            runBlocking { job.join() }
            // Clearing allPlan after reading makes the next waitFor wait for a fresh list rather
            // than return the old one.
            return waitFor { model.allPlan.value }.also { model.allPlan.value = null }
        }
        after(model.insertOnePlan("20261215", "a"))
        // The newer insert comes back first, so the pair destructures as b then a.
        val (b, a) = after(model.insertOnePlan("20261216", "b"))
        assertEquals(listOf("b", "a"), listOf(b.plan, a.plan))
        // queryOneDayPlan matches the exact yyyyMMdd string, so only a's day comes back.
        assertEquals(listOf(a), offMain { PlanRepo.queryOneDayPlan("20261215") })

        assertEquals(true, after(model.updateDonePlan(a.id, true)).single { it.id == a.id }.done)
        assertEquals("c", after(model.updateOnePlan(b.id, "c")).single { it.id == b.id }.plan)
        assertEquals(listOf(b.id), after(model.deleteOnePlan(a.id)).map { it.id })
        assertEquals(listOf(b.copy(plan = "c")), after(model.queryAllPlan()))
    }
}
