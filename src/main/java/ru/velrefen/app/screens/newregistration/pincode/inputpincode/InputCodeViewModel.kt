/*
 * Checks an entered PIN only after fetching router info and confirming that no app update is
 * required. Each check runs in a coroutine in viewModelScope, so it is cancelled when the view
 * model is cleared. Outcomes are posted to LiveData the screen observes: an update notice, a
 * main-screen signal, a wrong-PIN signal, or a parse-error message through the inherited
 * iconMessage. A separate reset path wipes local settings and then signals a restart.
 */
package ru.velrefen.app.screens.newregistration.pincode.inputpincode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch

import javax.inject.Inject

import ru.velrefen.App
import ru.velrefen.R
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.app.screens._base.BaseViewModel
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.domain.models_old.CheckVersionResult
import ru.velrefen.domain.usecase.router.GetRouterInfoUseCase

@HiltViewModel
class InputCodeViewModel @Inject constructor(
    private val getRouterInfoUseCase: GetRouterInfoUseCase,
    loginModel: LoginModelOperations
) : BaseViewModel(loginModel) {
    
    /**
     * Only true is ever posted to these signals, so observers treat any emission as the event.
     */
    val restart = MutableLiveData<Boolean>()
    val startMain = MutableLiveData<Boolean>()
    val errorPin = MutableLiveData<Boolean>()
    /**
     * Receives the router result only when an update is required, and the PIN is then not checked.
     */
    private val _checkVersionResult = MutableLiveData<CheckVersionResult>()
    val checkVersionResult: LiveData<CheckVersionResult>
        get() = _checkVersionResult
    
    fun reset() {
        // Settings are cleared before restart is posted, so the screen moves on only after the
        // wipe.
        LocalSettingsHelper.clear()
        restart.postValue(true)
    }
    
    // A required app update takes precedence over the PIN check
    fun checkCode(pin: String) {
        viewModelScope.launch {
            when (val result = getRouterInfoUseCase.invoke()) {
                is ResponseResult.Success -> {
                    val data = result.data

                    // A success with null data is handled like an error: the parse-error message
                    // is shown and no PIN check happens.
                    if (data != null) {
                        if (data.updateRequired) {
                            _checkVersionResult.postValue(data)
                        } else {
                            // This is plain string equality with the stored value. For example,
                            // stored "1234" and entered "1234" posts startMain, while entered
                            // "1243" posts errorPin.
                            if (LocalSettingsHelper.pinCode == pin) {
                                startMain.postValue(true)
                            } else {
                                errorPin.postValue(true)
                            }
                        }
                    } else {
                        val error = App.context.getString(R.string.error_message_parse_error)
                        iconMessage.postValue(ErrorModelNew(error))
                    }
                }

                is ResponseResult.Error -> {
                    // The same parse-error text is shown whatever caused the error.
                    val error = App.context.getString(R.string.error_message_parse_error)
                    iconMessage.postValue(ErrorModelNew(error))
                }
            }
        }
    }
}
