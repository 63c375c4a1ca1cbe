/*
 * Immutable record of an identifier, image URL and title for one list entry.
 */
package com.evraria.module_main.entity

data class BvEntity(
    val bv:String,
    val img:String,
    val title:String,
)
