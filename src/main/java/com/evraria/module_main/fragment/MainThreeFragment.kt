/*
 * Shows two tabs that switch between two lists of video entries, built from BvData3 and BvData2 in
 * initView. Tapping an entry in either list opens BiliVerticalVideoActivity, passing that entry's
 * bv value under the key VIDEO_PLAY_URL. The first list pairs each entry's cover with decorative
 * images that cycle every seven rows. The second list adds one of five tips from the sentence
 * list, cycling every five rows. The tab listener only shows one list and hides the other; no data
 * is reloaded.
 */
package com.evraria.module_main.fragment

import android.content.Intent
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.lib_base.model.BaseViewModelFragment
import com.evraria.lib_base.model.bindAdapter
import com.evraria.lib_base.model.hide
import com.evraria.lib_base.model.setOnFastClickListener
import com.evraria.lib_base.model.show
import com.evraria.lib_base.utils.glide
import com.evraria.module_main.R
import com.evraria.module_main.databinding.AdapterThirdRv1Binding
import com.evraria.module_main.databinding.AdapterThirdRv2Binding
import com.evraria.module_main.databinding.FragmentMainThreeBinding
import com.evraria.module_main.entity.BvEntity
import com.evraria.module_main.entity.BvData2
import com.evraria.module_main.entity.BvData3
import com.evraria.module_video.activity.BiliVerticalVideoActivity

/**
### File: MainThreeFragment.kt
#### Description:
    第三页:省流版 :)

#### 1.6.1 properties
##### sentence                              ??  提升专注力内容集合


#### 1.6.2 Function
##### createViewBinding                     ??  创建视图绑定
##### createViewModel                       ??  创建ViewModel
##### initView                              ??  初始化视图

 **/
class MainThreeFragment : BaseViewModelFragment<FragmentMainThreeBinding, BaseViewModel>() {
    //提升专注力内容集合
    private val sentence:MutableList<String> = mutableListOf(
        "将工作时间分为专注的时间块（如25分钟），然后进行短暂的休息。使用“番茄工作法”可以帮助保持集中",
        "在工作或学习时，关闭不必要的通知，限制社交媒体使用，创造一个安静的工作环境",
        "每次工作前，明确要完成的具体任务和目标，避免在任务间跳跃，保持专注",
        "定期进行冥想练习可以帮助提高注意力和集中力，减少焦虑和分心",
        "充足的睡眠、均衡饮食和定期锻炼都有助于改善大脑功能和集中力"
    )


    /**
     * Inflated from the fragment's own layoutInflater; initView reads tl, rv1 and rv2 from this
     * binding.
     */
    override fun createViewBinding(): FragmentMainThreeBinding =
        FragmentMainThreeBinding.inflate(layoutInflater)

    /**
     * A plain BaseViewModel, since this page loads nothing and only binds fixed data.
     */
    override fun createViewModel(): BaseViewModel = BaseViewModel()

    override fun initView(view: View) {
        //初始标签集合
        binding.tl.apply {
            // Tab order matters: the listener below maps index 0 to rv1 and index 1 to rv2.
            addTab(newTab().setText("怎么规划时间"))
            addTab(newTab().setText("提升专注方法"))
            // Passing null drops the selection indicator drawable, so the selected tab has no
            // underline.
            setSelectedTabIndicator(null)
        }

        //初始第一个RV集合---省流
        binding.rv1.bindAdapter<AdapterThirdRv1Binding, BvEntity>(BvData3, this) {
            // Runs for each bound row, so a recycled holder has its click target, images and title
            // all set again here.
            onBindView { holder, itemData, position, _ ->
                holder.root.setOnFastClickListener {
                    // The click reads itemData from this bind, so a recycled row opens the video
                    // it currently shows.
                    startActivity(Intent(requireContext(),BiliVerticalVideoActivity::class.java)
                        .putExtra("VIDEO_PLAY_URL",itemData.bv))
                }
                holder.apply {
                    // Seven cases cover every value of position % 7. For example, position 9 gives
                    // 2, so siv1 gets img10 and siv3 gets img17.
                    when(position % 7){
                        0->{
                            siv1.setImageResource(R.mipmap.img8)
                            siv3.setImageResource(R.mipmap.img15)
                        }

                        1->{
                            siv1.setImageResource(R.mipmap.img9)
                            siv3.setImageResource(R.mipmap.img16)
                        }

                        2->{
                            siv1.setImageResource(R.mipmap.img10)
                            siv3.setImageResource(R.mipmap.img17)
                        }

                        3->{
                            siv1.setImageResource(R.mipmap.img11)
                            siv3.setImageResource(R.mipmap.img18)
                        }

                        // From case 4 on, the lower-numbered image goes to siv3 instead of siv1.
                        // Position 4 puts img12 in siv3 and img19 in siv1.
                        4->{
                            siv3.setImageResource(R.mipmap.img12)
                            siv1.setImageResource(R.mipmap.img19)
                        }

                        5->{
                            siv3.setImageResource(R.mipmap.img13)
                            siv1.setImageResource(R.mipmap.img20)
                        }

                        6->{
                            siv3.setImageResource(R.mipmap.img14)
                            siv1.setImageResource(R.mipmap.img21)
                        }
                    }
                    // Keeps the part of img before the first "@", so "a.jpg@100w" becomes "a.jpg".
                    // img must contain "@", because indexOf returns -1 otherwise and substring(0,
                    // -1) throws.
                    siv2.glide(itemData.img.substring(0,itemData.img.indexOf("@")))
                    tvTitle.text = itemData.title
                }
            }
        }

        //初始第二个RV集合---提升专注方法
        binding.rv2.bindAdapter<AdapterThirdRv2Binding, BvEntity>(BvData2, this) {
            onBindView { holder, itemData, position, _ ->
                holder.root.setOnFastClickListener {
                    startActivity(Intent(requireContext(),BiliVerticalVideoActivity::class.java)
                        .putExtra("VIDEO_PLAY_URL",itemData.bv))
                }
                holder.apply {
                    siv.glide(itemData.img.substring(0,itemData.img.indexOf("@")))
                    tvTitle.text = itemData.title
                    // The five cases line up with the five sentence entries. For example, position
                    // 7 gives 2, so the row shows sentence[2].
                    when(position%5){
                        0->{
                            tvContent.text = sentence[0]
                        }
                        1->{
                            tvContent.text = sentence[1]
                        }
                        2->{
                            tvContent.text = sentence[2]
                        }
                        3->{
                            tvContent.text = sentence[3]
                        }
                        4->{
                            tvContent.text = sentence[4]
                        }
                    }
                }
            }
        }

        //标签监听
        binding.tl.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The first tab is selected when it is added, before this listener exists, so the
                // starting visibility of rv1 and rv2 comes from the layout.
                when(tab.position){
                    0-> {
                        binding.rv1.show()
                        binding.rv2.hide()
                    }
                    1-> {
                        binding.rv1.hide()
                        binding.rv2.show()
                    }
                }
            }
            // Unselect and reselect do nothing, so tapping the current tab leaves the visible list
            // as it is.
            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}

        })
    }
}
