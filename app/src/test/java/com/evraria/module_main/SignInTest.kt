/*
 * Checks the sign-in streak record: what the sign-in screen lists, and how opening the main screen
 * updates the record. day gives the date some days back as yyyy:MM:dd, the form stored in the
 * record, which the screen shows with backslashes in place of colons; shownStreaks opens the
 * screen and waits until its list shows any text.
 */
package com.evraria.module_main

import com.evraria.module_main.activity.MainActivity
import com.evraria.module_main.activity.SignInActivity
import com.evraria.module_main.room.SignInDataBase
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate
import java.time.format.DateTimeFormatter

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private val dao = SignInDataBase.getDataBase().signInDao()

    private fun day(daysAgo: Long) = LocalDate.now().minusDays(daysAgo).format(DateTimeFormatter.ofPattern("yyyy:MM:dd"))

    private fun shownStreaks(): List<String> {
        val rv = Robolectric.buildActivity(SignInActivity::class.java).setup().get().binding.rv
        return waitFor { rv.shownItems().flatMap(::texts).takeIf { it.isNotEmpty() } }
    }

    @Before
    fun emptyTable() = offMain { SignInDataBase.getDataBase().clearAllTables() }

    @Test
    fun firstOpenShowsOneDayStartingToday() {
        assertEquals(listOf("第1次持续登录开始日期为：\n\n${day(0).replace(":", "\\")}\n\n连续登录1天"), shownStreaks())
        assertEquals(1, offMain { dao.querySignIn() }.durationDays)
    }

    @Test
    fun screenListsPastStreaksThenTheCurrentOne() {
        // a current streak that ends today, and one whose last day was yesterday
        for ((lastDay, days) in listOf(day(0) to 6, day(1) to 5)) {
            // Clearing inside the loop leaves one record per pass; its detail holds a closed
            // three-day streak and the current one, whose length follows days.
            offMain { SignInDataBase.getDataBase().clearAllTables(); dao.initSignIn(lastDay, day(14), days, "${day(14)}d3*${day(5)}dd$days**") }
            assertEquals(
                listOf("第1次持续登录开始日期为：\n\n${day(14).replace(":", "\\")}\n\n连续登录3天", "第2次持续登录开始日期为：\n\n${day(5).replace(":", "\\")}\n\n连续登录${days}天"),
                shownStreaks()
            )
        }
    }

    @Test
    fun startSignsInOnceADay() {
        fun startOn(lastDay: String, days: Int, detail: String): Pair<Int, String> {
            offMain { SignInDataBase.getDataBase().clearAllTables(); dao.initSignIn(lastDay, day(30), days, detail) }
            val model = Robolectric.buildActivity(MainActivity::class.java).setup().get().model
            // the stored record, once the start's sign-in work is over
            return waitFor { model.signInEntity.value?.takeIf { model.coroutineContext[Job]!!.children.none() } }.let { it.durationDays to it.detail }
        }
        // Last day today: nothing changes.
        assertEquals(2 to "${day(2)}d1*${day(0)}dd2**", startOn(day(0), 2, "${day(2)}d1*${day(0)}dd2**"))
        // Last day yesterday: the streak grows from 2 to 3 in place.
        assertEquals(3 to "${day(2)}dd3**", startOn(day(1), 2, "${day(2)}dd2**"))
        // Last day three days back: the 4-day streak is closed and a new 1-day streak starts
        // today.
        assertEquals(1 to "${day(9)}d4*${day(0)}dd1**", startOn(day(3), 4, "${day(9)}dd4**"))
    }
}
