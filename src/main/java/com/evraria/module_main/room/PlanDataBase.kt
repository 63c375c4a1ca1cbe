/*
 * Builds the plan database file lazily from the application context on the first getDataBase call
 * and caches it in INSTANCE for later calls. PlanRepo takes its DAO from here.
 */
package com.evraria.module_main.room

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.evraria.lib_base.BaseApplication
import com.evraria.module_main.entity.PlanEntity

@Database(entities = [PlanEntity::class], version = 1)
abstract class PlanDataBase : RoomDatabase() {
    companion object {
        /**
         * The cache is read first, and the builder runs only when it is null.
         */
        fun getDataBase(): PlanDataBase {
            var base = INSTANCE
            if (base == null) {
                synchronized(this) {
                    val application = BaseApplication.getApplication()
                    // The builder does not allow main-thread queries, so the DAO's non-suspending
                    // calls throw if run on the main thread.
                    base = Room.databaseBuilder(application, PlanDataBase::class.java, RoomDatabaseName)
                        .build()
                    INSTANCE = base
                }
            }
            // base is non-null here because either the cache held it or the block just assigned
            // it.
            return base!!
        }

        private const val RoomDatabaseName = "plan.db"
        private var INSTANCE: PlanDataBase? = null
    }

    abstract fun planDao(): PlanDao
}
