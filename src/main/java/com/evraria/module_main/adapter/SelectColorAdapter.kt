/*
 * Shows each color string as a swatch row and marks only the row matching the base adapter's
 * sSelectPosition; a tap records that row as selected, then passes it to the item click listener.
 */
package com.evraria.module_main.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.evraria.lib_base.model.BaseRvAdapter
import com.evraria.lib_base.model.invisible
import com.evraria.lib_base.model.show
import com.evraria.module_main.databinding.ItemSelectColorBinding

//颜色选择器
class SelectColorAdapter : BaseRvAdapter<String, ItemSelectColorBinding>() {
    override fun getViewBinding(viewType: Int, from: LayoutInflater, parent: ViewGroup)
            = ItemSelectColorBinding.inflate(from,parent,false)

    override fun bindView(binding: ItemSelectColorBinding, entity: String, position: Int) {
        binding.apply {

            // Entries must be strings Color.parseColor accepts, such as "#FF0000"; anything else
            // throws IllegalArgumentException.
            color.setBackgroundColor(Color.parseColor(entity))

            // Both branches are needed because RecyclerView reuses row views, so each bind must
            // reset gg.
            if (position != sSelectPosition) { //不相等的话看不到
                gg.invisible()
            } else { //看到
                gg.show()
            }

            root.setOnClickListener {
                setSelectPosition(position)
                mItemClickListener.itemClick(root,position,entity)
            }

        }
    }
}
