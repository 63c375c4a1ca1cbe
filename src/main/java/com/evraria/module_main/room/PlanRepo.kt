/*
 * Forwards plan reads and writes to PlanDao. The DAO is fetched once, when the object is first
 * touched.
 */
package com.evraria.module_main.room

object PlanRepo {
    /**
     * Touching PlanRepo therefore builds the plan database on the spot.
     */
    private val planDao = PlanDataBase.getDataBase().planDao()
    fun queryOneDayPlan(time: String) = planDao.queryOneDayPlan(time)
    fun queryAllPlan() = planDao.queryAllPlan()
    /**
     * done defaults to false, so a new plan starts unfinished.
     */
    fun insertOnePlan(time: String, plan: String, done: Boolean = false) =
        planDao.insertOnePlan(time, plan, done)

    fun deleteOnePlan(id: Int) = planDao.deleteOnePlan(id)
    fun updateOnePlan(id: Int, plan: String) = planDao.updateOnePlan(id, plan)
    fun updateDonePlan(id: Int, done: Boolean) = planDao.updateDonePlan(id, done)
}
