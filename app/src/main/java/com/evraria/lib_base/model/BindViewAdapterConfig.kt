/*
 * Stores one bind callback that the adapter built by bindAdapter calls for every row, passing the
 * adapter's selected position along with the binding, the item and the position.
 */
package com.evraria.lib_base.model

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * How a list binds each item, set with onBindView; layoutManger is used once the list has data
 * (a vertical list when it is null).
 */
class BindViewAdapterConfig<T, B : ViewBinding> {
    var layoutManger: RecyclerView.LayoutManager? = null
    /**
     * Does nothing until onBindView replaces it, so rows stay unfilled without one.
     */
    private var onBind: (B, T, Int, Int) -> Unit = { _, _, _, _ -> }

    fun onBindView(block: (binding: B, entity: T, position: Int, sSelectPosition: Int) -> Unit) {
        onBind = block
    }

    fun bindView(binding: B, entity: T, position: Int, sSelectPosition: Int) = onBind(binding, entity, position, sSelectPosition)
}
