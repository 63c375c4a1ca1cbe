package com.evraria.module_main.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

//打卡实体类的主要元素 天数，注释，以及第一天的日期，最后一天的日期
@Entity(tableName = "sign_in_table")
data class SignInEntity(
    val lastDay:String,
    val firstDay:String,
    val durationDays:Int,
    val detail:String,
    @PrimaryKey(autoGenerate = true) val id:Int = 0,
)
