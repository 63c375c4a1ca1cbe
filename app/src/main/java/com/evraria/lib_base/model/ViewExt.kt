/*
 * Adds visibility shortcuts, a click listener that drops repeats, and bindAdapter, which wraps any
 * generated view binding in a BaseRvAdapter: it finds the binding's static inflate by reflection,
 * routes each row to the config's bind callback, and swaps the layout manager whenever the adapter
 * reports whether it has items.
 */
package com.evraria.lib_base.model

import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/** A click listener that lets one click through every half second and drops the repeats. */
fun View.setOnFastClickListener(action: (View) -> Unit) {
    // Each listener keeps its own last time in the closure.
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        // Example: clicks at 1000 ms and 1300 ms of uptime run the action once; a third at 1500 ms
        // runs it again.
        if (last == 0L || now - last >= 500) {
            last = now
            action(it)
        }
    }
}

/**
 * Shows list in this RecyclerView, one B (inflated through its generated inflate) an item, bound as
 * the config says; a vertical list until it has data, then the config's layoutManger.
 */
inline fun <reified B : ViewBinding, T> RecyclerView.bindAdapter(
    list: List<T>,
    owner: LifecycleOwner,
    config: BindViewAdapterConfig<T, B>.() -> Unit
): BaseRvAdapter<T, B> {
    val bindConfig = BindViewAdapterConfig<T, B>().apply(config)
    // Invoked with false, the row is not attached to parent, as RecyclerView adds it itself.
    val inflate = B::class.java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
    val rvAdapter = object : BaseRvAdapter<T, B>() {
        override fun getViewBinding(viewType: Int, from: LayoutInflater, parent: ViewGroup): B =
            inflate.invoke(null, from, parent, false) as B

        override fun bindView(binding: B, entity: T, position: Int) = bindConfig.bindView(binding, entity, position, sSelectPosition)
    }
    adapter = rvAdapter
    rvAdapter.obDataList.observe(owner) {
        layoutManager = if (it == false) LinearLayoutManager(context) else bindConfig.layoutManger ?: LinearLayoutManager(context)
    }
    rvAdapter.refreshData(list)
    return rvAdapter
}
