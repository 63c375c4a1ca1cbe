package com.evraria.module_main.entity

/**
 * done and id default to false and 0, so a new plan can leave them out.
 */
data class PlanEntity(
    val time:String,
    val plan:String,
    val done:Boolean = false,
    val id:Int = 0,
)
