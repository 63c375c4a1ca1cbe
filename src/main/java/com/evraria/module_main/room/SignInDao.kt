/*
 * Reads and writes the sign-in record and treats sign_in_table as holding one row.
 */
package com.evraria.module_main.room

import androidx.room.Dao
import androidx.room.Query
import com.evraria.module_main.entity.SignInEntity

@Dao
interface SignInDao {

    /**
     * LIMIT 1 without ORDER BY returns whichever row SQLite reads first.
     */
    @Query("SELECT * FROM sign_in_table LIMIT 1")//查询第一条数据
    fun querySignIn(): SignInEntity

    @Query("SELECT lastday FROM sign_in_table LIMIT 1")//查询第一条数据
    fun querySignInLastDay(): String

    /**
     * With no WHERE clause, this sets the three columns on every row, while firstday and id keep
     * their inserted values.
     */
    @Query("UPDATE sign_in_table SET lastday = :lastDay ,durationdays = :durationDays ,detail = :detail ")//更新数据
    fun updateSignIn(lastDay: String, durationDays: Int, detail: String)

    /**
     * id defaults to 0 and is written explicitly rather than left to the table.
     */
    @Query("INSERT INTO sign_in_table(lastday,firstday,durationdays,detail,id) VALUES(:lastDay,:firstDay,:durationDays,:detail,:id)")
    fun initSignIn(lastDay: String, firstDay: String, durationDays: Int, detail: String, id: Int = 0)
}
