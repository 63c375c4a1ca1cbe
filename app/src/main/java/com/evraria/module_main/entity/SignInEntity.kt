package com.evraria.module_main.entity

//打卡实体类的主要元素 天数，注释，以及第一天的日期，最后一天的日期
data class SignInEntity(
    val lastDay:String,
    val firstDay:String,
    val durationDays:Int,
    val detail:String,
    val id:Int = 0,
)
