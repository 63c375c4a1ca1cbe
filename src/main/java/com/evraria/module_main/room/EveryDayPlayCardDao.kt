/*
 * Declares Room access to the habit-card table. Insert, delete and update take whole entities, and
 * delete and update match rows by primary key. The two queries split cards by their isPlay text,
 * newest id first.
 */
package com.evraria.module_main.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface EveryDayPlayCardDao {
    /**
     * With id left at 0 and autoGenerate on, each insert gets a fresh id, so IGNORE only matters
     * when an id is given.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(everyDayPlayCard: EveryDayPlayCard)

    @Delete
    fun delete(everyDayPlayCard: EveryDayPlayCard)

    @Update
    fun update(everyDayPlayCard: EveryDayPlayCard)

    /**
     * Both queries return a Flow that emits again whenever the table changes.
     */
    @Query("SELECT * FROM every_day_play_card_table WHERE isPlay LIKE :isPlay  ORDER BY id DESC")
    fun getAllOk(isPlay: String): Flow<List<EveryDayPlayCard>>

    /**
     * For the same argument, this returns exactly the rows the query above leaves out.
     */
    @Query("SELECT * FROM every_day_play_card_table WHERE isPlay NOT LIKE :isPlay  ORDER BY id DESC")
    fun getAllNoOk(isPlay: String): Flow<List<EveryDayPlayCard>>


}
