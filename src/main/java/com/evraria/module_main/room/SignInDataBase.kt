/*
 * Builds the sign-in database file lazily from the application context on the first getDataBase
 * call and caches it in INSTANCE. SignInRepo takes its DAO from it.
 */
package com.evraria.module_main.room

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.evraria.lib_base.BaseApplication
import com.evraria.module_main.entity.SignInEntity

@Database(entities = [SignInEntity::class], version = 2)
abstract class SignInDataBase : RoomDatabase() {
    companion object {
        /**
         * The cache is read first, and only a null cache leads into the synchronized block that
         * builds the database.
         */
        fun getDataBase(): SignInDataBase {
            var base = INSTANCE
            if (base == null) {
                synchronized(this) {
                    val application = BaseApplication.getApplication()
                    // Main-thread queries are not allowed on this builder, so callers must run DAO
                    // calls off the main thread.
                    base = Room.databaseBuilder(application, SignInDataBase::class.java, RoomDatabaseName)
                        .build()
                    INSTANCE = base
                }
            }
            // base is non-null here, taken from the cache or assigned just above.
            return base!!
        }

        private const val RoomDatabaseName = "sign_in.db"
        private var INSTANCE: SignInDataBase? = null
    }

    abstract fun signInDao(): SignInDao
}
