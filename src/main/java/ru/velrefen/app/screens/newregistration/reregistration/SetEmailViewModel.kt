/*
 * Holds the email step's state: the token from init, a flag set by the activity's local
 * validation, and LiveData the activity observes. checkEmail sends only after validation has
 * passed; success emits setPassword, and errors go to responseErrorNew.
 */
package ru.velrefen.app.screens.newregistration.reregistration

import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import ru.velrefen.App
import ru.velrefen.R
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.app.screens._base.BaseViewModel
import ru.velrefen.app.screens._base.SingleLiveEvent
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.domain.models_old.ToggleType

@HiltViewModel
class SetEmailViewModel @Inject constructor(loginModel: LoginModelOperations) : BaseViewModel(loginModel) {
    val emailError = MutableLiveData<String>()
    val setPassword = SingleLiveEvent<String>()
    val termsUseService = MutableLiveData<String>()
    val showCommonRegistration = MutableLiveData<Boolean>()

    private var token = ""

    fun init(token: String) {
        // When the AUTH_COMMON toggle is off, no settings load and showCommonRegistration never
        // emits.
        if (LocalSettingsHelper.getToggleEnabled(ToggleType.AUTH_COMMON)) {
            loadRegistrationSettings()
            showCommonRegistration.postValue(true)
        }
        this.token = token
    }

    private fun loadRegistrationSettings() {
        loginModel.getRegistrationSettings({ settings ->
            var url = App.context.resources.getString(R.string.text_basic_private_policy)
            val termOfUses = settings?.termsOfUseUrl
            if (!termOfUses.isNullOrBlank()) {
                url = settings?.termsOfUseUrl!!
            }
            termsUseService.postValue(url)
        }, { emn ->
            responseErrorNew.postValue(emn)
        })
    }

    fun checkEmail(email: String) {
        if (emailCorrect) {
            setEmail(email)
        }
    }

    /**
     * Starts false, so checkEmail does nothing until a validation passes.
     */
    private var emailCorrect = false

    private fun setEmail(email: String) {
        // The init token is stored before the call; success replaces it with the server's token,
        // which may be null, while setPassword still carries the init token.
        LocalSettingsHelper.tmpAuthToken = token
        loginModel.setShortEmail(email, { token ->
            LocalSettingsHelper.tmpAuthToken = token?.token
            setPassword.postValue(this.token)
        }, { emn ->
            if (emn.errorCode == "TRC137") {
                emn.errorMessage.let {
                    if (!it.isNullOrBlank()) {
                        emailError.postValue(it)
                    }
                }
            }
            responseErrorNew.postValue(emn)
        })
    }

    fun updateErrorEmailMessage(message: String?) {
        // Null or blank counts as valid; any old error is not cleared here.
        if (message.isNullOrBlank()) {
            emailCorrect = true
        } else {
            emailError.postValue(message)
            emailCorrect = false
        }
    }
}
