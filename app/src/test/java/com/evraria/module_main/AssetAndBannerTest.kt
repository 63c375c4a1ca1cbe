/*
 * Checks the asset helpers against the four icon images in the app's icon folder, and checks that
 * a banner built on MyBannerAdapter gives each page a holder whose item view is the subclass's
 * binding root.
 */
package com.evraria.module_main

import android.app.Activity
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.evraria.module_main.databinding.ActivityPlanBinding
import com.evraria.module_main.util.getAllAssetImages
import com.evraria.module_main.util.getAssetBZImages
import com.evraria.module_main.util.getRandomAssetPictures
import com.evraria.module_main.util.getTypeNames
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AssetAndBannerTest {
    @Test
    fun assetCallsListTheAppsAssets() {
        val app = RuntimeEnvironment.getApplication()
        val icons = (1..4).map { "icon/icon_image$it.png" }
        // getAllAssetImages prefixes each path with the asset URI scheme, while getAssetBZImages
        // returns bare paths within the folder.
        assertEquals(icons.map { "file:///android_asset/$it" }, getAllAssetImages(app))
        assertEquals(icons, getAssetBZImages(app, "icon"))
        // icon/ holds files only: no sub-folder names, and each file stands as itself
        assertEquals(emptyList<String>(), getTypeNames(app, "icon"))
        // Compared sorted, so only which files come back matters: without a count, each file comes
        // back exactly once.
        assertEquals(icons, getRandomAssetPictures(app, "icon").sorted())
        // Asking for two gives two different names, each a real icon.
        assertEquals(2, getRandomAssetPictures(app, "icon", 2).distinct().filter { it in icons }.size)
    }

    @Test
    fun bannerPagesGetHoldersWithTheSubclassBinding() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = object : MyBannerAdapter<String, ActivityPlanBinding>() {
            override fun createViewBinding() = ActivityPlanBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            override fun onBindView(holder: MyViewHolder<ActivityPlanBinding>, data: String, position: Int, size: Int) {
                holder.adapterBinding.time.text = data
            }
        }
        val banner = Banner<String, MyBannerAdapter<String, ActivityPlanBinding>>(activity)
        activity.setContentView(banner)
        banner.setAdapter(adapter).setDatas(listOf("第一页", "第二页"))
        // Measuring and laying out by hand makes ViewPager2's inner RecyclerView create the
        // current page's holder, which the test then finds.
        banner.measure(0, 0)
        banner.layout(0, 0, 1000, 500)
        val pager = banner.viewPager2.getChildAt(0) as RecyclerView
        val holder = pager.findViewHolderForAdapterPosition(banner.currentItem) as MyBannerAdapter.MyViewHolder<*>
        assertEquals("第一页", (holder.adapterBinding as ActivityPlanBinding).time.text.toString())
        // itemView and adapterBinding.root being the same view shows the holder was built around
        // the binding.
        assertEquals(holder.itemView, holder.adapterBinding.root)
    }
}
