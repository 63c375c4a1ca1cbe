/*
 * Wraps SignInDao and supplies dates as colon-separated yyyy:MM:dd strings. A sign-in stamps today
 * as the last day, while the caller supplies the streak length and detail.
 */
package com.evraria.module_main.room

import com.evraria.module_main.entity.SignInEntity

import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

object SignInRepo {
    private val signInDao = SignInDataBase.getDataBase().signInDao()
    /**
     * Seeds the record with today as both first and last day and a streak of 1.
     */
    fun initSignIn() = signInDao.initSignIn(today, today, 1, "${today}dd1**")
    fun querySignIn() = signInDao.querySignIn()
    fun querySignInLastDay() = signInDao.querySignInLastDay()
    fun signIn(signIn: SignInEntity) =
        signInDao.updateSignIn(today, signIn.durationDays, signIn.detail)
}

/**
 * Recomputed on every read, so it follows the device clock.
 */
val today: String
    get() = SimpleDateFormat("yyyy:MM:dd", Locale.CHINA).format(System.currentTimeMillis())

/**
 * Uses the same pattern as today, so the two strings can be compared directly.
 */
val yesterday: String
    get() = LocalDate.now().minusDays(1).format(DateTimeFormatter.ofPattern("yyyy:MM:dd", Locale.CHINA))
