/*
 * Loads the sign-in record and the last sign-in day from SignInRepo into LiveData, with each call
 * in its own coroutine. querySignIn first creates the record when none exists, then posts what the
 * repository returns.
 */
package com.evraria.module_main.model

import androidx.lifecycle.MutableLiveData

import com.evraria.lib_base.model.BaseViewModel
import com.evraria.module_main.entity.SignInEntity
import com.evraria.module_main.room.SignInRepo

import kotlinx.coroutines.launch

class SignInViewModel : BaseViewModel() {
    val signInEntity = MutableLiveData<SignInEntity>()
    val signLastDay = MutableLiveData<String>()

    fun querySignIn() = launch {
        // On this path the repository is queried twice: once for the null check, then again for
        // the value that is posted.
        if (SignInRepo.querySignIn() != null) {
            signInEntity.postValue(SignInRepo.querySignIn())
        } else {
            //没有签到表，初始化后拿数据返回给UI
            SignInRepo.initSignIn()
            signInEntity.postValue(SignInRepo.querySignIn())
        }
    }

    fun signIn(signInEntity: SignInEntity) = launch {
        SignInRepo.signIn(signInEntity)
        // The parameter shadows the LiveData field, so the qualified this is needed to reach the
        // field.
        this@SignInViewModel.signInEntity.postValue(SignInRepo.querySignIn())
    }

    fun queryLastDay() = launch {
        signLastDay.postValue(SignInRepo.querySignInLastDay())
    }
}
