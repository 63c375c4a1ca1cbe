/*
 * Exposes the habit-card and time operations through a shared repository. Each call goes to the
 * matching DAO, and both DAOs come from the same cached database.
 */
package com.evraria.module_main.room

class XiGuanRepo {

    /**
     * Creating the repository triggers the database build if it has not happened yet.
     */
    private val everyDayPlayCardDao: EveryDayPlayCardDao = XiGuanDataBase.getDataBase().everyDayPlayCardDao()
    private val timeDao: TimeDao = XiGuanDataBase.getDataBase().timeDao()

    fun insertEveryDayPlayCard(everyDayPlayCard: EveryDayPlayCard) =
        everyDayPlayCardDao.insert(everyDayPlayCard)

    fun deleteEveryDayPlayCard(everyDayPlayCard: EveryDayPlayCard) =
        everyDayPlayCardDao.delete(everyDayPlayCard)

    fun updateEveryDayPlayCard(everyDayPlayCard: EveryDayPlayCard) =
        everyDayPlayCardDao.update(everyDayPlayCard)

    /**
     * isPlay is the completion text to match, and the OK and NoOk flows split the cards between
     * them for the same argument.
     */
    fun getEveryDayPlayCardOK(isPlay: String) = everyDayPlayCardDao.getAllOk(isPlay)

    fun getEveryDayPlayCardNoOk(isPlay: String) = everyDayPlayCardDao.getAllNoOk(isPlay)

    fun insertTime(time: Time) = timeDao.insertTime(time)

    fun updateTime(time: Time) = timeDao.updateTime(time)

    fun getTime() = timeDao.getTime()

    companion object {
        @Volatile
        private var instance: XiGuanRepo? = null

        @JvmStatic
        fun getInstance(): XiGuanRepo = instance ?: synchronized(this) {
            instance ?: XiGuanRepo().also { instance = it }
        }
    }

}
