/*
 * Checks the habit screen and XiGuanViewModel's time calls against Room. The screen test adds
 * habits through the form, checks one in, deletes another and seeds a row directly; rv1 lists
 * habits not yet checked in today and rv2 those checked in, going by what moves between them.
 * shown waits until a list is visible with exactly the given number of rows.
 */
package com.evraria.module_main

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.evraria.module_main.activity.XiGuanDaKaActivity
import com.evraria.module_main.model.XiGuanViewModel
import com.evraria.module_main.room.EveryDayPlayCard
import com.evraria.module_main.room.Time
import com.evraria.module_main.room.XiGuanDataBase
import com.evraria.module_main.room.XiGuanRepo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class XiGuanTest {
    @Before
    fun emptyTables() = offMain { XiGuanDataBase.getDataBase().clearAllTables() }

    @Test
    fun addCheckInAndDeleteHabits() {
        val activity = Robolectric.buildActivity(XiGuanDaKaActivity::class.java).setup().get()
        val decor = activity.window.decorView
        val idle = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        // single throws unless exactly one view carries the text, so each click hits one
        // unambiguous button.
        fun click(text: String) = ArrayList<View>().also { decor.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.single().performClick().also { idle() }
        fun shown(rv: RecyclerView, count: Int) = waitFor { rv.shownItems().takeIf { it.size == count && rv.visibility == View.VISIBLE } }

        fun add(title: String, colour: Int) {
            activity.binding.ivAdd.performClick()
            idle()
            // The form sits in the activity's window, so it is found from the decor view; the
            // title field's parent holds both lists and the confirm button.
            val form = decor.findViewById<EditText>(R.id.etTitle)!!.apply { setText(title) }.parent as View
            val colours = form.findViewById<RecyclerView>(R.id.rv1)
            assertEquals(20, colours.adapter!!.itemCount)
            assertEquals(4, form.findViewById<RecyclerView>(R.id.rv2).adapter!!.itemCount)
            colours.shownItems()[colour].performClick()
            form.findViewById<View>(R.id.Ok).performClick()
            idle()
        }
        // A blank title is refused with a toast and the form stays open until its cancel button
        // removes it.
        add(" ", 0)
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast())
        click("取消")
        assertNull(decor.findViewById(R.id.etTitle))
        add("跑步", 0)
        add("读书", 2)
        val added = shown(activity.binding.rv1, 2)
        assertEquals(listOf("读书", "坚持0天", "跑步", "坚持0天"), added.flatMap(::texts))
        // Row 0 of the colour list gives #CC2196F3 and row 2 gives #CC8BC34A; the newer habit is
        // listed first.
        assertEquals(listOf("#CC8BC34A", "#CC2196F3").map(Color::parseColor), added.map { (it.findViewById<View>(R.id.sivImage).background as ColorDrawable).color })

        // Row 1 is 跑步, the older habit; clicking it opens the check-in dialog showing today's date
        // parts and its count so far.
        shown(activity.binding.rv1, 2)[1].performClick()
        idle()
        val now = LocalDate.now()
        val dialog = listOf("${now.dayOfMonth}", "${now.year}年${now.monthValue}月", now.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.CHINA), "我已经坚持了0天", "跑步")
        assertTrue(texts(decor).containsAll(dialog))
        decor.findViewById<View>(R.id.ok).performClick()
        // Confirming moves 跑步 to rv2 with its count raised from 0 to 1.
        val done = shown(activity.binding.rv2, 1)
        assertEquals(listOf("跑步", "坚持1天"), texts(done[0]))
        waitFor { done[0].findViewById<ImageView>(R.id.v).drawable }
        assertEquals(listOf("读书", "坚持0天"), shown(activity.binding.rv1, 1).flatMap(::texts))

        shown(activity.binding.rv1, 1)[0].performLongClick()
        idle()
        assertTrue(texts(decor).containsAll(listOf("删除", "是否删除读书")))
        click("确定")
        // With no habits left rv1 becomes INVISIBLE, not GONE.
        waitFor { activity.binding.rv1.takeIf { it.visibility == View.INVISIBLE } }

        // a habit checked in yesterday is unfinished today
        val yesterday = now.minusDays(1).toString()
        // The count 3 carries over, but the row lands in rv1 because its day is not today.
        offMain { XiGuanRepo.getInstance().insertEveryDayPlayCard(EveryDayPlayCard("写字", "3", "#CC2196F3", "", yesterday, "0")) }
        assertEquals(listOf("写字", "坚持3天"), shown(activity.binding.rv1, 1).flatMap(::texts))

        activity.binding.cc.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun timeCallsStoreChangeAndReadBack() {
        // time is cleared before each read so waitFor sees only the value getTime2 publishes.
        val model = XiGuanViewModel()
        fun read(): Time {
            model.time.value = null
            runBlocking { model.getTime2().join() }
            return waitFor { model.time.value }
        }
        runBlocking { model.setTime(Time("2026-12-15", "10")).join() }
        val stored = read()
        // The stored Time gets an id from the database, so the expected value copies it from what
        // was read.
        assertEquals(Time("2026-12-15", "10", stored.id), stored)
        runBlocking { model.setUpdateTime(stored.copy(time = "25")).join() }
        // setUpdateTime keeps the id, so the same row now holds 25.
        assertEquals(stored.copy(time = "25"), read())
    }
}
