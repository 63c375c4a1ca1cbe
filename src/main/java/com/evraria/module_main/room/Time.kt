package com.evraria.module_main.room

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Only the first row is ever read back via getTime.
 */
@Entity(tableName = "time_table")
data class Time(
    var day: String,
    var time: String,
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
)
