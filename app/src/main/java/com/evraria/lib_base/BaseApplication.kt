/*
 * onCreate stores the instance before DialogX setup, so getApplication works from then on; called
 * earlier, it throws because the lateinit field is unset.
 */
package com.evraria.lib_base

import android.app.Application

import com.kongzue.dialogx.DialogX

/**
 * The Application of the app: keeps itself for the Room databases and sets up DialogX for the
 * screens' dialogs.
 */
open class BaseApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        application = this
        DialogX.init(this)
    }

    companion object {
        private lateinit var application: Application

        fun getApplication(): Application = application
    }
}
