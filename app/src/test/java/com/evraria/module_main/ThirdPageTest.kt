/*
 * Checks the main screen's tabbed lists and the video screen. rv1 shows the BvData3 videos and rv2
 * the BvData2 tips; selecting a tab shows one list and hides the other, and clicking an item
 * starts BiliVerticalVideoActivity. opened clicks a view, checks the started activity and returns
 * its VIDEO_PLAY_URL extra.
 */
package com.evraria.module_main

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.evraria.module_main.activity.MainActivity
import com.evraria.module_main.entity.BvData2
import com.evraria.module_main.entity.BvData3
import com.evraria.module_video.activity.BiliVerticalVideoActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ThirdPageTest {
    @Test
    fun tabsSwitchListsAndVideosOpen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val rv1 = activity.findViewById<RecyclerView>(R.id.rv1)
        val rv2 = activity.findViewById<RecyclerView>(R.id.rv2)
        fun opened(item: View): String? {
            item.performClick()
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(BiliVerticalVideoActivity::class.java.name, started.component!!.className)
            return started.getStringExtra("VIDEO_PLAY_URL")
        }

        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(rv1.visibility, rv2.visibility))
        val videos = rv1.shownItems()
        // Each video card's only text is its title, so the flattened texts equal the titles in
        // order.
        assertEquals(BvData3.map { it.title }, videos.flatMap(::texts))
        // Each card's two image views already hold a drawable once laid out.
        assertTrue(videos.all { v -> listOf(R.id.siv1, R.id.siv3).all { v.findViewById<ImageView>(it).drawable != null } })
        assertEquals(BvData3[3].bv, opened(videos[3]))

        activity.findViewById<TabLayout>(R.id.tl).getTabAt(1)!!.select()
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(rv1.visibility, rv2.visibility))
        val tips = rv2.shownItems()
        // Each tip's first text is its title and the second its body, checked in full for the
        // first tip.
        assertEquals(BvData2.map { it.title }, tips.map { texts(it)[0] })
        assertEquals("将工作时间分为专注的时间块（如25分钟），然后进行短暂的休息。使用“番茄工作法”可以帮助保持集中", texts(tips[0])[1])
        // VIDEO_PLAY_URL carries the bv id itself, which the video screen appends to its page
        // address.
        assertEquals(BvData2[4].bv, opened(tips[4]))

        activity.findViewById<TabLayout>(R.id.tl).getTabAt(0)!!.select()
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(rv1.visibility, rv2.visibility))
    }

    @Test
    fun videoScreenLoadsThePlayerOfItsId() {
        val intent = Intent().putExtra("VIDEO_PLAY_URL", "BV1bY411G7UR")
        val activity = Robolectric.buildActivity(BiliVerticalVideoActivity::class.java, intent).setup().get()
        // The WebView is the content view's only child because the activity sets it directly.
        val web = activity.findViewById<View>(android.R.id.content).let { (it as android.view.ViewGroup).getChildAt(0) as WebView }
        assertEquals("https://player.bilibili.com/player.html?bvid=BV1bY411G7UR", shadowOf(web).lastLoadedUrl)
    }
}
