/*
 * Defines the Room row for one habit card, with the day count and completion flag both stored as
 * text.
 */
package com.evraria.module_main.room

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * day and isPlay are var, so a caller can change them on the loaded object and then pass it to
 * update.
 */
@Entity(tableName = "every_day_play_card_table")
data class EveryDayPlayCard(
    val name: String, // 习惯的名字
    var day: String, // 累计的天数
    val color: String, // 颜色
    val icon: String, // 图标
    var isPlay: String, // 是否完成了
    val createTime: String, // 创建时间
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
)
