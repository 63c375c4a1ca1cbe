/*
 * Hands any model to Glide, which loads it into this same view.
 */
package com.evraria.lib_base.utils

import android.widget.ImageView

import com.bumptech.glide.Glide

/** Loads a URL, an asset path or a resource id into this ImageView. */
fun ImageView.glide(model: Any?) {
    Glide.with(this).load(model).into(this)
}
