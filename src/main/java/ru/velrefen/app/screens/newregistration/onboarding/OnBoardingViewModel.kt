/*
 * Chooses the screen that follows onboarding. onNextScreen posts true to onPhoneActivity when
 * isMoeAuth or isCommonAuth holds, and otherwise to onLoginActivity, for an observing screen to
 * act on.
 */
package ru.velrefen.app.screens.newregistration.onboarding

import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.app.screens._base.BaseViewModel
import ru.velrefen.utils.isCommonAuth
import ru.velrefen.utils.isMoeAuth

@HiltViewModel
class OnBoardingViewModel @Inject constructor(loginModel: LoginModelOperations) : BaseViewModel(loginModel) {

    val onPhoneActivity = MutableLiveData<Boolean>()
    val onLoginActivity = MutableLiveData<Boolean>()

    fun onNextScreen() {
        if (isMoeAuth() || isCommonAuth()) onPhoneActivity.postValue(true)
        else onLoginActivity.postValue(true)
    }
}
