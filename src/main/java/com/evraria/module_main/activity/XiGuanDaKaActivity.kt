/*
 * Shows the habit check-in screen: two lists of EveryDayPlayCard records for today's date, the
 * first from getAllNoOk and the second from getAllOk. Each list is fed by LiveData into a lazily
 * built adapter and is hidden when empty. Tapping a card in the first list opens toDaKa, whose OK
 * button adds one to the card's day count, stamps isPlay with today's date and saves the card
 * through setUpdate. The add button opens a bottom sheet where the user types a title and picks a
 * colour and an icon. Those picks are stored in the activity fields color and icon and are read
 * when OK inserts a new record. A long press on a card in either list asks for confirmation before
 * calling setDelete.
 */
package com.evraria.module_main.activity

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evraria.lib_base.model.BaseRvAdapter
import com.evraria.lib_base.model.BaseViewModelActivity
import com.evraria.lib_base.model.invisible
import com.evraria.lib_base.model.show
import com.evraria.lib_base.utils.glide
import com.evraria.module_main.R
import com.evraria.module_main.adapter.SelectColorAdapter
import com.evraria.module_main.adapter.SelectIconAdapter
import com.evraria.module_main.databinding.ActivityXiguanDakaBinding
import com.evraria.module_main.databinding.ItemXiguanRvBinding
import com.evraria.module_main.model.XiGuanViewModel
import com.evraria.module_main.room.EveryDayPlayCard
import com.evraria.module_main.util.getAllAssetImages
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.OnBindView
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale

class XiGuanDaKaActivity : BaseViewModelActivity<ActivityXiguanDakaBinding, XiGuanViewModel>() {
    /**
     * Colour choices offered in the add dialog, written as #AARRGGBB strings that all share the CC
     * alpha. The picked string is later turned into a colour by Color.parseColor in bindView, so
     * each entry must stay in a format that call accepts.
     */
    private val colors: List<String> = mutableListOf(
        "#CC2196F3", // 蓝色
        "#CCE91E63", // 粉色
        "#CC8BC34A",
        "#CC00BCD4",
        "#CC9C27B0",
        "#CC4CAF50", // 绿色
        "#CCFF5722", // 橙色
        "#CCF44336",
        "#CCFFEB3B",
        "#CC009688",
        "#CCFF9800",
        "#CCCDDC39",
        "#CC795548",
        "#CC607D8B",
        "#CCFFC107",
        "#CC03A9F4",
        "#CC673AB7",
        "#CCFF5252", // 浅红
        "#CC8BC34A", // 鲜绿
        "#CC9E9E9E"  // 中灰
    )
    /**
     * Current icon pick for the add dialog, together with color below. These are activity fields,
     * so a pick survives after the dialog closes, and a later add without a new pick reuses it.
     * The defaults are an asset image path and the first entry of colors.
     */
    private var icon: String = "file:///android_asset/icon/icon_image1.png"
    private var color: String = "#CC2196F3"
    override fun createViewModel(): XiGuanViewModel {
        return XiGuanViewModel()
    }

    override fun createViewBinding(): ActivityXiguanDakaBinding {
        return ActivityXiguanDakaBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.cc.setOnClickListener {
            finish()
        }
        // DateFormat.format accepts the Long from currentTimeMillis as epoch milliseconds. The
        // value now is fixed when the screen is built, and both queries below filter on that
        // yyyy-MM-dd string.
        val date = SimpleDateFormat("yyyy-MM-dd")
        val now = date.format(System.currentTimeMillis())

        // The first read of adapter1 inside this observer runs its lazy block, which installs the
        // adapter on rv1.
        model.getAllNoOk(now).observe(this){
            if (it.isEmpty()){
                binding.rv1.invisible()
            }else{
                binding.rv1.show()
            }
            adapter1.refreshData(it.toMutableList())
        }
        // Uses the same pattern for the second query; reading adapter2 builds it lazily and
        // attaches it to rv2.
        model.getAllOk(now).observe(this){
            if (it.isEmpty()){
                binding.rv2.invisible()
            }else{
                binding.rv2.show()
            }
            adapter2.refreshData(it.toMutableList())
        }
        binding.ivAdd.setOnClickListener {
            // Bottom sheet built from dialog_add_data; onBind wires the two pickers and the two
            // buttons on the inflated view v.
            BottomDialog.show("","",object: OnBindView<BottomDialog>(R.layout.dialog_add_data){
                override fun onBind(dialog: BottomDialog, v: View) {
                    val etTitle = v.findViewById<EditText>(R.id.etTitle)
                    val rv1 = v.findViewById<RecyclerView>(R.id.rv1)
                    val rv2 = v.findViewById<RecyclerView>(R.id.rv2)
                    val adapter = SelectColorAdapter()

                    rv1.adapter = adapter
                    rv1.layoutManager = LinearLayoutManager(this@XiGuanDaKaActivity,RecyclerView.HORIZONTAL,false)
                    // Each colour tap only overwrites the color field; nothing is saved until OK
                    // is pressed.
                    adapter.setOnListClickListener(object :BaseRvAdapter.OnListClickListener<String>{
                        override fun itemClick(view: View, position: Int, data: String) {
                            color = data
                        }
                    })
                    adapter.refreshData(colors)
                    val adapter2 = SelectIconAdapter()
                    rv2.adapter = adapter2
                    // The icons are laid out in three rows that scroll sideways, filled with the
                    // list getAllAssetImages returns for this activity.
                    rv2.layoutManager = GridLayoutManager(this@XiGuanDaKaActivity,3,RecyclerView.HORIZONTAL,false)
                    adapter2.setOnListClickListener(object :BaseRvAdapter.OnListClickListener<String>{
                        override fun itemClick(view: View, position: Int, data: String) {
                            icon = data
                        }
                    })
                    adapter2.refreshData(getAllAssetImages(this@XiGuanDaKaActivity))
                    v.findViewById<TextView>(R.id.Cancel).setOnClickListener {
                        dialog.dismiss()
                    }
                    v.findViewById<TextView>(R.id.Ok).setOnClickListener {
                        // A blank or whitespace-only title is rejected with a toast, and the sheet
                        // stays open.
                        if (etTitle.text.toString().trim().isEmpty()){
                            toastShort("请输入标题")
                        }else{
                            // The title is stored trimmed, with "0" as the second argument. The
                            // fifth argument is today's yyyy-MM-dd date with "-0" appended, and
                            // the last is the current epoch milliseconds as text.
                            val data = EveryDayPlayCard(
                                etTitle.text.toString().trim(),
                                "0",
                                color,
                                icon,
                                "${SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis())}-0",
                                System.currentTimeMillis().toString()
                            )
                            model.setInsert(data)
                            toastShort("添加成功")
                            dialog.dismiss()
                            // After the insert, the first query for the date held in now is
                            // observed again and feeds adapter1 the same way as in initView.
                            model.getAllNoOk(now).observe(this@XiGuanDaKaActivity){
                                if (it.isEmpty()){
                                    binding.rv1.invisible()
                                }else{
                                    binding.rv1.show()
                                }
                                adapter1.refreshData(it.toMutableList())
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Adapter for rv1, built on first use inside run so that adapter and layoutManager set rv1's
     * own properties. Its cards respond to a tap, which opens the check-in dialog, and to a long
     * press, which asks to delete.
     */
    private val adapter1: BaseRvAdapter<EveryDayPlayCard, ItemXiguanRvBinding> by lazy {
        binding.rv1.run {
            val gridLayoutManager = GridLayoutManager(this@XiGuanDaKaActivity, 2)
            val rvAdapter = object :
                BaseRvAdapter<EveryDayPlayCard, ItemXiguanRvBinding>() {

                override fun getViewBinding(
                    viewType: Int,
                    from: LayoutInflater,
                    parent: ViewGroup
                ): ItemXiguanRvBinding {
                    // attachToParent is false because RecyclerView attaches item views itself.
                    return ItemXiguanRvBinding.inflate(LayoutInflater.from(context), parent, false)

                }

                override fun bindView(
                    holder: ItemXiguanRvBinding,
                    itemData: EveryDayPlayCard?,
                    position: Int
                ) {
                    // itemData is taken as non-null, and !! throws if the adapter passes null. The
                    // day count is shown as stored, so "3" gives 坚持3天.
                    holder.day.text = "坚持${itemData!!.day}天"

                    holder.iv.glide(itemData.icon)
                    holder.title.text = itemData.name
                    // parseColor throws IllegalArgumentException for a colour string it cannot
                    // parse.
                    holder.sivImage.setBackgroundColor(Color.parseColor(itemData.color))
                    // A long press asks for confirmation and deletes only from the OK button.
                    // Returning true consumes the press, so the click listener below does not also
                    // fire.
                    holder.root.setOnLongClickListener {
                        MessageDialog.show("删除", "是否删除${itemData.name}", "确定", "取消")
                            .setOkButton { _, _ ->
                                model.setDelete(itemData)
                                false
                            }
                        return@setOnLongClickListener true
                    }
                    holder.root.setOnClickListener {
                        toDaKa(itemData)
                    }
                }
            }
            adapter = rvAdapter
            rvAdapter.refreshData(mutableListOf())
            // Linear layout while the adapter reports no data, grid otherwise
            rvAdapter.obDataList.observe(this@XiGuanDaKaActivity) {
                // The same two-column grid instance is reused whenever data returns, while a new
                // LinearLayoutManager is made each time the list is empty.
                layoutManager = if (it == false) LinearLayoutManager(context) else gridLayoutManager
            }
            rvAdapter
        }
    }
    /**
     * Adapter for rv2, built like adapter1, except that its cards also show the ic_gougou drawable
     * in v and have no tap handler. Cards in this list can be deleted but not checked in again.
     */
    private val adapter2: BaseRvAdapter<EveryDayPlayCard, ItemXiguanRvBinding> by lazy {
        binding.rv2.run {
            val gridLayoutManager = GridLayoutManager(this@XiGuanDaKaActivity, 2)
            val rvAdapter = object :
                BaseRvAdapter<EveryDayPlayCard, ItemXiguanRvBinding>() {

                override fun getViewBinding(
                    viewType: Int,
                    from: LayoutInflater,
                    parent: ViewGroup
                ): ItemXiguanRvBinding {
                    return ItemXiguanRvBinding.inflate(LayoutInflater.from(context), parent, false)

                }

                override fun bindView(
                    holder: ItemXiguanRvBinding,
                    itemData: EveryDayPlayCard?,
                    position: Int
                ) {
                    holder.day.text = "坚持${itemData!!.day}天"

                    holder.iv.glide(itemData.icon)
                    holder.title.text = itemData.name
                    holder.v.glide(R.drawable.ic_gougou)
                    holder.sivImage.setBackgroundColor(Color.parseColor(itemData.color))
                    holder.root.setOnLongClickListener {
                        MessageDialog.show("删除", "是否删除${itemData.name}", "确定", "取消")
                            .setOkButton { _, _ ->
                                model.setDelete(itemData)
                                false
                            }
                        return@setOnLongClickListener true
                    }
                }
            }
            adapter = rvAdapter
            rvAdapter.refreshData(mutableListOf())
            // Linear layout while the adapter reports no data, grid otherwise
            rvAdapter.obDataList.observe(this@XiGuanDaKaActivity) {
                layoutManager = if (it == false) LinearLayoutManager(context) else gridLayoutManager
            }
            rvAdapter
        }
    }

    /**
     * Check-in dialog: a MessageDialog with empty texts whose content comes entirely from
     * dialog_daka. It shows today's date from LocalDate.now() and the card's current count, and
     * only the OK button changes the record.
     */
    private fun toDaKa(data: EveryDayPlayCard) {
        MessageDialog.show("", "", "", "").setCustomView(object :
            OnBindView<MessageDialog>(R.layout.dialog_daka) {
            override fun onBind(dialog: MessageDialog?, v: View) {
                val now = LocalDate.now()
                val year = now.year         // 年 (int)
                val month = now.monthValue       // 月 (1-12)
                val dayOfMonth = now.dayOfMonth // 日 (1-31)
                val dayOfWeek = now.dayOfWeek // 返回 DayOfWeek 枚举
                // Gives the full weekday name in Chinese, matching the Chinese text set on the
                // other fields.
                val weekName = dayOfWeek.getDisplayName(TextStyle.FULL, Locale.CHINA)
                v.findViewById<TextView>(R.id.D).text = dayOfMonth.toString()
                v.findViewById<TextView>(R.id.YM).text = "${year}年${month}月"
                v.findViewById<TextView>(R.id.XQ).text = weekName
                v.findViewById<TextView>(R.id.day).text = "我已经坚持了${data.day}天"
                v.findViewById<TextView>(R.id.name).text = data.name
                v.findViewById<ImageView>(R.id.icon).glide(data.icon)
                v.findViewById<Button>(R.id.cancel).setOnClickListener {
                    dialog!!.dismiss()
                }
                v.findViewById<Button>(R.id.ok).setOnClickListener {
                    // Adds one to the text count, so "4" becomes "5"; toInt throws
                    // NumberFormatException if day is not a whole number. The EveryDayPlayCard
                    // passed in from bindView is changed in place and then persisted by setUpdate.
                    data.day = (data.day.toInt() + 1).toString()
                    val date = SimpleDateFormat("yyyy-MM-dd")
                    // isPlay gets today's date in the same yyyy-MM-dd form that initView uses for
                    // now, so the record carries the date of this check-in.
                    data.isPlay = date.format(System.currentTimeMillis())
                    model.setUpdate(data)
                    dialog!!.dismiss()
                }
            }
        })
    }
}
