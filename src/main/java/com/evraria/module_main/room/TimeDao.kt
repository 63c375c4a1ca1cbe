/*
 * Inserts, updates and reads the time record.
 */
package com.evraria.module_main.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface TimeDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertTime(time: Time)

    @Update
    fun updateTime(time: Time)

    /**
     * Only the first row is read, so callers use the table as a single-record store.
     */
    @Query("SELECT * FROM time_table  LIMIT 1")
    fun getTime(): Time
}
