package com.evraria.module_main

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until the background work (Room on Dispatchers.IO) gives what is asked, for 10 s at most. */
fun <T> waitFor(get: () -> T?): T {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        get()?.let { return it }
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}

/** Room refuses the main thread, which is the test's own. */
fun <T> offMain(block: () -> T): T = kotlinx.coroutines.runBlocking(kotlinx.coroutines.Dispatchers.IO) { block() }
