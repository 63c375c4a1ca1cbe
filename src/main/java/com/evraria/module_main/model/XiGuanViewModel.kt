/*
 * Gives the UI access to habit cards and the stored time via the shared repository: writes run as
 * fire-and-forget coroutines in this view model's scope, card lists arrive as LiveData built from
 * repository flows, and the time is read once into time.
 */
package com.evraria.module_main.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.module_main.room.EveryDayPlayCard
import com.evraria.module_main.room.Time
import com.evraria.module_main.room.XiGuanRepo
import kotlinx.coroutines.launch

class XiGuanViewModel : BaseViewModel() {

    private val repository = XiGuanRepo.getInstance()

    /**
     * Filled only by getTime2, so observers see nothing until that coroutine finishes.
     */
    val time = MutableLiveData<Time>()



    fun setInsert(everyDayPlayCard: EveryDayPlayCard) = launch {
        repository.insertEveryDayPlayCard(everyDayPlayCard)
    }

    fun setDelete(everyDayPlayCard: EveryDayPlayCard) = launch {
        repository.deleteEveryDayPlayCard(everyDayPlayCard)
    }

    fun setUpdate(everyDayPlayCard: EveryDayPlayCard) = launch {
        repository.updateEveryDayPlayCard(everyDayPlayCard)
    }

    /**
     * Each call builds a new LiveData over the flow filtered by isPlay, collected only while it
     * has active observers.
     */
    fun getAllOk(isPlay:String): LiveData<List<EveryDayPlayCard>> {
        return repository.getEveryDayPlayCardOK(isPlay).asLiveData(coroutineContext)
    }

    fun getAllNoOk(isPlay:String): LiveData<List<EveryDayPlayCard>> {
        return repository.getEveryDayPlayCardNoOk(isPlay).asLiveData(coroutineContext)
    }

     /**
      * postValue is used because the value is set from inside a coroutine; each call reads once
      * rather than streaming changes.
      */
     fun getTime2() = launch {
        time.postValue(repository.getTime())
    }

    fun setTime(time: Time) = launch {
        repository.insertTime(time)
    }

    fun setUpdateTime(time: Time) = launch {
        repository.updateTime(time)
    }
}
