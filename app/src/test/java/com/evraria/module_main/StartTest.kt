/*
 * Resolves the launcher activity from the package's launch intent instead of naming it, starts it,
 * and checks the tabs and the four screen buttons; it then draws the window into a bitmap and
 * saves it as a PNG under target/screenshots. NATIVE graphics mode makes that drawing produce real
 * pixels.
 */
package com.evraria.module_main

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.widget.Button
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The start: the manifest's launcher opens on the third page with a button into each screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    @Test
    fun launcherShowsThirdPageAndButtons() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(launch.component!!.className) as Class<Activity>
        Robolectric.buildActivity(cls, launch).setup().use { controller ->
            val activity = controller.get()
            // Runs anything posted to the main looper during start-up before the views are read.
            shadowOf(Looper.getMainLooper()).idle()
            val tabs = activity.findViewById<TabLayout>(R.id.tl)
            assertEquals(listOf("怎么规划时间", "提升专注方法"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
            val buttons = listOf(R.id.btnPlan, R.id.btnClock, R.id.btnSignIn, R.id.btnXiGuan)
            assertEquals(listOf("添加计划", "闹钟", "登录记录", "习惯打卡"), buttons.map { activity.findViewById<Button>(it).text })

            val decor = activity.window.decorView
            val bmp = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
            decor.draw(Canvas(bmp))
            // Relative to the test's working directory; mkdirs creates the folders on the first
            // run.
            val out = File("target/screenshots/start.png").apply { parentFile!!.mkdirs() }
            out.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
