/*
 * Loads each string through the glide helper as an icon row and gives the row matching
 * sSelectPosition a different background from the rest; a tap marks that row selected through the
 * base adapter, then reports it to the item click listener.
 */
package com.evraria.module_main.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.evraria.lib_base.model.BaseRvAdapter
import com.evraria.lib_base.utils.glide
import com.evraria.module_main.databinding.ItemSelectIconBinding

class SelectIconAdapter : BaseRvAdapter<String, ItemSelectIconBinding>() {
    override fun getViewBinding(viewType: Int, from: LayoutInflater, parent: ViewGroup) =
        ItemSelectIconBinding.inflate(from, parent, false)

    override fun bindView(binding: ItemSelectIconBinding, entity: String, position: Int) {
        binding.apply {

            color.glide(entity)

            //变色，等于选择状态
            if(position != sSelectPosition){
                // Each bind sets the background either way, since a reused row view may still
                // carry the selected color.
                root.setBackgroundColor(Color.parseColor("#FFFFFFFF"))
            }else{
                root.setBackgroundColor(Color.parseColor("#FFFFC0CB"))
            }
            root.setOnClickListener {
                setSelectPosition(position)
                mItemClickListener.itemClick(root, position, entity)
            }
        }
    }
}
