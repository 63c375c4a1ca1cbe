/*
 * Helpers the Robolectric tests share: waiting on background Room work, running code off the main
 * thread, and reading what a list shows.
 */
package com.evraria.module_main

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until the background work (Room on Dispatchers.IO) gives what is asked, for 10 s at most. */
fun <T> waitFor(get: () -> T?): T {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        // Idling first runs whatever the background work has posted to the main looper, before get
        // looks.
        shadowOf(Looper.getMainLooper()).idle()
        get()?.let { return it }
        // Gives up with an IllegalStateException after 10 s, polling every 20 ms.
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}

/** Room refuses the main thread, which is the test's own. */
fun <T> offMain(block: () -> T): T = kotlinx.coroutines.runBlocking(kotlinx.coroutines.Dispatchers.IO) { block() }

/** The item views that this list shows once laid out on a 1000 × 5000 screen. */
fun androidx.recyclerview.widget.RecyclerView.shownItems(): List<android.view.View> {
    measure(0, 0)
    layout(0, 0, 1000, 5000)
    return (0 until childCount).map { getChildAt(it) }
}

/** The texts of the TextViews below a view, in order. */
fun texts(v: android.view.View): List<String> =
    if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
    else listOfNotNull((v as? android.widget.TextView)?.text?.toString())
