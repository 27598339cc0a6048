/*
 * Looks up the given phone through the login model and, on any successful status reply, fires a
 * one-shot event carrying that phone so the view can open the SMS step. Errors are shown as an
 * icon message instead.
 */
package ru.velrefen.app.screens.newregistration.forgotpassword

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.app.screens._base.BaseViewModel
import ru.velrefen.app.screens._base.SingleLiveEvent
import ru.velrefen.data.model.registration.RegistrationData

@HiltViewModel
class ForgotPasswordViewModel @Inject constructor(
    loginModel: LoginModelOperations,
) : BaseViewModel(loginModel) {

    val showSmsScreen = SingleLiveEvent<String>()
    val registrationData = RegistrationData()

    fun findUser(phone: String) {
        isLoading(true)
        // The status value is ignored. Both callbacks clear the loading flag that was raised just
        // before the call.
        loginModel.getStatus(
            phone = phone,
            listener = { status ->
                showSmsScreen.postValue(phone)
                isLoading(false)
            },
            onErrorListener = { emn ->
                showIconMessage(emn!!)
                isLoading(false)
            }
        )
    }

}
