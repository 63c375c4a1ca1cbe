package com.evraria.module_main.entity

//闹钟实体类
data class AlarmEntity(
    val time:String,
)
