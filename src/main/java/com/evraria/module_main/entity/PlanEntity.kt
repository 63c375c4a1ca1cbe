/*
 * Room row in plan_table with time and plan text, not done by default; id 0 lets Room generate the
 * key.
 */
package com.evraria.module_main.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "plan_table")
data class PlanEntity(
    val time:String,
    val plan:String,
    val done:Boolean = false,
    @PrimaryKey(autoGenerate = true) val id:Int = 0,
)
