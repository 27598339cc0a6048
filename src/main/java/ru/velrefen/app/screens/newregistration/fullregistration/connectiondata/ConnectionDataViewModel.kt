/*
 * Backs a registration-data form: on creation it loads registration settings to publish the
 * terms-of-use link, then validates and submits the form and checks whether an email is already
 * taken. The screen sees results only through the LiveData fields, which are posted from
 * callbacks. sendData reads flags that are set earlier, so updateErrorEmailMessage or
 * checkUseEmailAnotherUser must run first, or the email counts as incorrect.
 */
package ru.velrefen.app.screens.newregistration.fullregistration.connectiondata

import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.app.screens._base.BaseViewModel
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.data.model.registration.RequestRegistrationData

@HiltViewModel
class ConnectionDataViewModel @Inject constructor(loginModel: LoginModelOperations) : BaseViewModel(loginModel) {

    val emptyFirstName = MutableLiveData<Boolean>()
    val emptyLastName = MutableLiveData<Boolean>()
    val emptyYourAddress = MutableLiveData<Boolean>()
    val emailError = MutableLiveData<String>()
    val requestSent = MutableLiveData<Boolean>()
    val termsUseService = MutableLiveData<String>()

    /**
     * Stays false until updateErrorEmailMessage gets a blank message or the email status check
     * finds the address free, and sendData will not submit while it is false.
     */
    private var emailCorrect = false
    private var useEmailAnotherUser = false

    /**
     * This is an empty constant, yet it is passed as the phone in every request.
     */
    val phone = ""

    init {
        // Loading is switched on here and switched off by whichever callback fires.
        isLoading(true)
        loginModel.getRegistrationSettings(getAuthSettingsListener = { registrationData ->
            termsUseService.postValue(registrationData?.termsOfUseUrl!!)
            isLoading(false)
        }, onErrorListener = { emn ->
            responseErrorNew.postValue(emn)
            isLoading(false)
        })
    }

    fun sendData(
        lastName: String?,
        firstName: String?,
        patronymicName: String,
        yourAddress: String?,
        flat: String,
        email: String?,
        checkNotification: Boolean
    ) {
        // Flags are posted before the full check, so each blank name or address is flagged even if
        // nothing is sent; this class never posts them back to false.
        showEmptyErrors(lastName, firstName, yourAddress)
        // A blank email posts no flag. Submission also needs emailCorrect set and the address not
        // in use by another user.
        if (
            !lastName.isNullOrBlank() &&
            !firstName.isNullOrBlank() &&
            !yourAddress.isNullOrBlank() &&
            !email.isNullOrBlank() &&
            emailCorrect &&
            !useEmailAnotherUser
        ) {
            isLoading(true)
            sendRequestConnection(
                RequestRegistrationData(
                    lastName,
                    firstName,
                    patronymicName,
                    yourAddress,
                    flat,
                    email,
                    phone
                )
            )
        }
    }

    private fun showEmptyErrors(lastName: String?, firstName: String?, yourAddress: String?) {
        if (lastName.isNullOrBlank()) {
            emptyLastName.postValue(true)
        }
        if (firstName.isNullOrBlank()) {
            emptyFirstName.postValue(true)
        }
        if (yourAddress.isNullOrBlank()) {
            emptyYourAddress.postValue(true)
        }
    }

    private fun sendRequestConnection(data: RequestRegistrationData) {
        loginModel.sendRequestConnection(data, {
            requestSent.postValue(true)
            isLoading(false)
        }, { emn: ErrorModelNew ->
            responseErrorNew.postValue(emn)
            isLoading(false)
        })
    }

    /**
     * A null or blank message marks the email correct and posts nothing; any other message is
     * posted as the error and marks the email incorrect.
     */
    fun updateErrorEmailMessage(message: String?) {
        if (!message.isNullOrBlank()) {
            emailError.postValue(message)
        }
        emailCorrect = message.isNullOrBlank()
    }

    fun checkUseEmailAnotherUser(email: String, message: String) {
        isLoading(true)
        loginModel.getStatusEmail(email, { emailStatusModel ->
            if (emailStatusModel != null && emailStatusModel.activated) {
                useEmailAnotherUser = true
                emailError.postValue(message)
            } else {
                useEmailAnotherUser = false
                emailCorrect = true
            }
            isLoading(false)
        }, { emn: ErrorModelNew ->
            val error = if (emn.errorCode == "TRC428") emn.errorCode else null
            if (error == null) {
                useEmailAnotherUser = true
                emailError.postValue(message)
            } else {
                useEmailAnotherUser = false
                emailCorrect = true
            }
            isLoading(false)
        })
    }
}
