/*
 * Exposes the full plan list as LiveData. Each method starts a coroutine that calls PlanRepo, then
 * queries all plans again and posts the whole list. Observers therefore always receive a complete
 * list rather than a single change.
 */
package com.evraria.module_main.model

import androidx.lifecycle.MutableLiveData

import com.evraria.lib_base.model.BaseViewModel
import com.evraria.module_main.entity.PlanEntity
import com.evraria.module_main.room.PlanRepo

import kotlinx.coroutines.launch

class PlanViewModel : BaseViewModel() {
    val allPlan = MutableLiveData<List<PlanEntity>>()

    fun insertOnePlan(time: String, plan: String) = launch {
        PlanRepo.insertOnePlan(time, plan)
        // Reloading in the same coroutine, after the write returns, makes the posted list include
        // that write.
        allPlan.postValue(PlanRepo.queryAllPlan())
    }

    fun queryAllPlan() = launch {
        allPlan.postValue(PlanRepo.queryAllPlan())
    }

    fun updateDonePlan(id: Int, done: Boolean) = launch {
        PlanRepo.updateDonePlan(id, done)
        allPlan.postValue(PlanRepo.queryAllPlan())
    }

    fun deleteOnePlan(id: Int) = launch {
        PlanRepo.deleteOnePlan(id)
        allPlan.postValue(PlanRepo.queryAllPlan())
    }

    fun updateOnePlan(id: Int, plan: String) = launch {
        PlanRepo.updateOnePlan(id, plan)
        allPlan.postValue(PlanRepo.queryAllPlan())
    }
}
