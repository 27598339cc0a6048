/*
 * Holds the state of the full personal-data form. On construction it loads registration settings
 * and posts the terms-of-use URL. It also fills registrationData from a found account and from the
 * typed fields. The screen reports its own validation through updateFirstNameMessage,
 * updateLastNameMessage, updateErrorEmailMessage and checkUseEmailAnotherUser, which set private
 * flags and post errors. registration posts registrationData to showNextScreen only after an
 * in-use check has found the email free and every flag and typed value passes.
 */
package ru.velrefen.app.screens.newregistration.fullregistration.personalData.full

import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.app.screens._base.BaseViewModel
import ru.velrefen.app.screens._base.SingleLiveEvent
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.data.model.registration.RegistrationData
import ru.velrefen.domain.models_old.FoundAccount
import ru.velrefen.domain.models_old.TenantStatus

@HiltViewModel
class PersonalDataFullViewModel @Inject constructor(loginModel: LoginModelOperations) : BaseViewModel(loginModel) {

    val emptyLastName = MutableLiveData<Boolean>()
    val emptyFirstName = MutableLiveData<Boolean>()
    val showNextScreen = SingleLiveEvent<RegistrationData>()
    val setEmail = MutableLiveData<String>()
    val setFirstName = MutableLiveData<String>()
    val setMiddleName = MutableLiveData<String>()
    val setLastName = MutableLiveData<String>()
    val emailError = MutableLiveData<String>()
    val termsUseService = MutableLiveData<String>()
    val registrationData = RegistrationData()
    private var firstNameCorrect = false
    private var lastNameCorrect = false
    private var emailCorrect = false
    /**
     * Starts true, so registration does nothing until checkUseEmailAnotherUser reports a free
     * email.
     */
    private var useEmailAnotherUser = true

    /**
     * On failure the error goes to the inherited responseErrorNew. In both cases loading is
     * switched off.
     */
    init {
        isLoading(true)
        loginModel.getRegistrationSettings({
            // A null settings object or a null URL throws here instead of posting.
            termsUseService.postValue(it?.termsOfUseUrl!!)
            isLoading(false)
        }, { emn ->
            responseErrorNew.postValue(emn)
            isLoading(false)
        })
    }

    fun init(foundAccount: FoundAccount) {
        registrationData.aisAccount = foundAccount.account
        registrationData.receiptPeriod =
            SimpleDateFormat("yyyy-MM-dd", Locale("ru")).parse(foundAccount.date!!)
        registrationData.sum = foundAccount.sum
    }

    fun setRegistrationData(data: RegistrationData) {
        // Only non-empty values are posted, so fields keep their text when data lacks a value.
        // registrationData itself is not changed here.
        if (!data.email.isNullOrEmpty()) setEmail.postValue(data.email)
        if (!data.firstName.isNullOrEmpty()) setFirstName.postValue(data.firstName)
        if (!data.lastName.isNullOrEmpty()) setLastName.postValue(data.lastName)
        if (!data.middleName.isNullOrEmpty()) setMiddleName.postValue(data.middleName)
    }


    fun setBirthday(date: Date) {
        registrationData.birthDate = date
    }



    fun registration(
        lastName: String,
        firstName: String,
        patronymicName: String,
        email: String,
        requestStatusAgreement: Boolean,
        advertAgreement: Boolean
    ) {
        if (useEmailAnotherUser) return

        // The flags hold the last reported validation, while the blank checks test the values
        // passed now. The middle name is not checked and may be empty.
        if (firstNameCorrect && lastNameCorrect && emailCorrect && lastName.isNotBlank() && firstName.isNotBlank() && email.isNotBlank()) {
            registrationData.lastName = lastName
            registrationData.firstName = firstName
            registrationData.middleName = patronymicName
            registrationData.email = email
            registrationData.isNotifyViaEmail = requestStatusAgreement
            registrationData.isAdvertisingMailing = advertAgreement
            // The same instance is posted on every successful call.
            showNextScreen.postValue(registrationData)
        }
    }

    fun updateErrorEmailMessage(message: String?) {
        // A null or blank message marks the email valid without posting anything to emailError.
        if (message.isNullOrBlank()) {
            emailCorrect = true
        } else {
            emailError.postValue(message)
            emailCorrect = false
        }
    }

    fun updateFirstNameMessage(empty: Boolean) {
        // Only true is ever posted. A non-empty name just sets the flag.
        if (empty) {
            emptyFirstName.postValue(true)
            firstNameCorrect = false
        } else firstNameCorrect = true
    }

    fun updateLastNameMessage(empty: Boolean) {
        if (empty) {
            emptyLastName.postValue(true)
            lastNameCorrect = false
        } else lastNameCorrect = true
    }

    /**
     * The caller's message is posted for an activated account and for any error except TRC428.
     * onSuccess runs only when the email is treated as free. For example, an activated status sets
     * useEmailAnotherUser to true, and registration then returns early.
     */
    fun checkUseEmailAnotherUser(email: String, message: String, onSuccess: () -> Unit) {
        isLoading(true)
        loginModel.getStatusEmail(email, { status: TenantStatus? ->
            if (status?.activated == true) {
                //Ошибка
                useEmailAnotherUser = true
                emailError.postValue(message);
            } else {
                //Пусто
                useEmailAnotherUser = false
                emailCorrect = true
                onSuccess.invoke()
            }
            isLoading(false)
        }, { emn: ErrorModelNew ->
            when (emn.errorCode) {
                "TRC428" -> {
                    useEmailAnotherUser = false
                    emailCorrect = true
                    onSuccess.invoke()
                }
                else -> {
                    useEmailAnotherUser = true
                    emailError.postValue(message)
                }
            }
            isLoading(false)
        })
    }

}
