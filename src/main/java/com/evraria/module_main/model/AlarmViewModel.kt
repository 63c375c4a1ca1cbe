/*
 * A singleton object that holds one AlarmEntity LiveData, so every observer shares the same alarm.
 */
package com.evraria.module_main.model

import androidx.lifecycle.MutableLiveData

import com.evraria.lib_base.model.BaseViewModel
import com.evraria.module_main.entity.AlarmEntity

object AlarmViewModel : BaseViewModel() {
    val alarm = MutableLiveData<AlarmEntity>()
}
