/*
 * Base adapter for the youth Banner library where each page is backed by a ViewBinding. Subclasses
 * supply the binding through createViewBinding, and onCreateHolder wraps its root view in a
 * MyViewHolder.
 */
package com.evraria.module_main

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.youth.banner.adapter.BannerAdapter

abstract class MyBannerAdapter<T, B : ViewBinding> : BannerAdapter<T, MyBannerAdapter.MyViewHolder<B>>(
    ArrayList()
) {
    protected lateinit var parent: ViewGroup

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): MyViewHolder<B> {
        // parent is lateinit, so reading it before the first holder is created throws
        // UninitializedPropertyAccessException.
        this.parent = parent
        val binding = createViewBinding()
        return MyViewHolder(binding)
    }

    protected abstract fun createViewBinding(): B

    class MyViewHolder<B : ViewBinding>(val adapterBinding: B) : RecyclerView.ViewHolder(adapterBinding.root)

}
