/*
 * Holds raw SQL for plan_table. Reads return plain lists, newest id first, and each write
 * addresses a single row by its id.
 */
package com.evraria.module_main.room

import androidx.room.Dao
import androidx.room.Query
import com.evraria.module_main.entity.PlanEntity

@Dao
interface PlanDao {
    @Query("SELECT * FROM plan_table WHERE time = :time ORDER BY id DESC")
    fun queryOneDayPlan(time: String): List<PlanEntity>

    @Query("SELECT * FROM plan_table ORDER BY id DESC")
    fun queryAllPlan(): List<PlanEntity>

    /**
     * The column list leaves id for the table to assign, and nothing returns it to the caller.
     */
    @Query("INSERT INTO plan_table(time,plan,done) VALUES(:time,:plan,:done)")
    fun insertOnePlan(time: String, plan: String, done: Boolean)

    /**
     * LIKE with an integer argument matches the row whose id text equals it, so id 5 hits row 5
     * but not row 15.
     */
    @Query("DELETE FROM plan_table WHERE id LIKE :id")
    fun deleteOnePlan(id: Int)

    @Query("UPDATE plan_table SET plan = :plan WHERE id LIKE :id")
    fun updateOnePlan(id: Int, plan: String)

    @Query("UPDATE plan_table SET done = :done WHERE id LIKE :id")
    fun updateDonePlan(id: Int, done: Boolean)
}
