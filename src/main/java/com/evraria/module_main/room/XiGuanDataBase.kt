/*
 * Builds the database file that holds both the habit cards and the time record. It is built lazily
 * from the application context on the first getDataBase call and cached in INSTANCE. XiGuanRepo
 * takes both DAOs from it.
 */
package com.evraria.module_main.room

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.evraria.lib_base.BaseApplication

@Database(entities = [EveryDayPlayCard::class, Time::class], version = 1)
abstract class XiGuanDataBase : RoomDatabase() {
    abstract fun everyDayPlayCardDao(): EveryDayPlayCardDao
    abstract fun timeDao(): TimeDao

    companion object {
        private const val RoomDatabaseName = "MYROOMDATABASE"

        private var INSTANCE: XiGuanDataBase? = null

        /**
         * The cache is checked first, so later calls skip both the lock and the build.
         */
        fun getDataBase(): XiGuanDataBase {
            var base = INSTANCE
            if (base == null) {
                synchronized(this) {
                    val application = BaseApplication.getApplication()
                    // The builder does not allow main-thread queries, so the DAO calls must run on
                    // a background thread.
                    base = Room.databaseBuilder(application, XiGuanDataBase::class.java, RoomDatabaseName)
                        .build()
                    INSTANCE = base
                }
            }
            // base is non-null here, from the cache or from the assignment just above.
            return base!!
        }
    }

}
