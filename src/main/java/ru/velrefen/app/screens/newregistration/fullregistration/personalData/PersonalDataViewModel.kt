/*
 * Validates the personal-data step of registration and stores the accepted values in a
 * RegistrationData that init must supply first. sendPersonalData runs the local email format
 * checks, then asks loginModel whether the email belongs to an activated account. Only inside that
 * callback are the two names checked, copied with the email into registrationData, and nextScreen
 * fired. Each failed check posts to its own LiveData (emptyFirstName, emptyLastName or
 * emailError). Because names are checked last, a bad email hides empty-name errors until the email
 * passes.
 */
package ru.velrefen.app.screens.newregistration.fullregistration.personalData

import android.content.res.Resources
import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import java.util.regex.Pattern
import javax.inject.Inject
import ru.velrefen.R
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.app.screens._base.BaseViewModel
import ru.velrefen.app.screens._base.SingleLiveEvent
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.data.model.registration.RegistrationData
import ru.velrefen.domain.models_old.TenantStatus
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

@HiltViewModel
class PersonalDataViewModel @Inject constructor(
    loginModel: LoginModelOperations
) : BaseViewModel(loginModel) {

    /**
     * setBirthday, getRegistrationData and a successful showNextScreen throw
     * UninitializedPropertyAccessException if init has not run.
     */
    private lateinit var registrationData: RegistrationData

    private val emptyFirstNameData = MutableLiveData<Boolean>()
    val emptyFirstName: LiveData<Boolean> get() = emptyFirstNameData
    private val emptyLastNameData = MutableLiveData<Boolean>()
    val emptyLastName: LiveData<Boolean> get() = emptyLastNameData
    private val emailErrorData = MutableLiveData<String>()
    val emailError: LiveData<String> get() = emailErrorData
    private val nextScreenData = SingleLiveEvent<Boolean>()
    val nextScreen: LiveData<Boolean> get() = nextScreenData

    private val resources: Resources = VelrefenSdkConfigManager.applicationContext.resources

    fun init(registrationData: RegistrationData?) {
        // A null argument starts a fresh RegistrationData. Otherwise the passed instance is kept
        // and changed in place.
        this.registrationData = registrationData ?: RegistrationData()
    }

    fun setBirthday(date: Date) {
        registrationData.birthDate = date
    }

    fun sendPersonalData(name: String, lastName: String, email: String) {
        if (checkCorrectEmail(email)) {
            checkUseEmailAnotherUser(name, lastName, email)
        }
    }

    private fun showNextScreen(name: String, lastName: String, email: String) {
        if (checkCorrectData(name, lastName)) {
            registrationData.run {
                firstName = name
                this.lastName = lastName
                this.email = email
            }
            nextScreenData.postValue(true)
        }
    }

    private fun checkCorrectData(name: String, lastName: String): Boolean {
        // Both names are checked before combining, so an empty first and last name post both error
        // flags in one pass.
        val checkCorrectFirstName = checkCorrectFirstName(name)
        val checkCorrectLastName = checkCorrectLastName(lastName)
        return checkCorrectFirstName && checkCorrectLastName
    }

    private fun checkCorrectFirstName(name: String): Boolean {
        return if (name.isBlank()) {
            emptyFirstNameData.postValue(true)
            false
        } else {
            true
        }
    }

    private fun checkCorrectLastName(name: String): Boolean {
        return if (name.isBlank()) {
            emptyLastNameData.postValue(true)
            false
        } else {
            true
        }
    }

    private fun checkCorrectEmail(email: String): Boolean {
        // Checks run in a fixed order, and the first failure posts its message and stops: blank,
        // any Cyrillic letter in а-я or А-Я, no '@', then the platform email pattern. A value with
        // Cyrillic letters and no '@' gets only the Cyrillic message.
        if (email.isBlank()) {
            updateErrorEmailMessage(resources.getString(R.string.text_enter_required_field_error))
            return false
        }
        if (Pattern.compile("[а-яА-Я]").matcher(email).find()) {
            updateErrorEmailMessage(resources.getString(R.string.text_email_contains_not_latin_char))
            return false
        }

        if (!email.contains('@')) {
            updateErrorEmailMessage(resources.getString(R.string.text_email_not_contains_symbol))
            return false
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            //Ошибка - не является email
            updateErrorEmailMessage(resources.getString(R.string.text_email_not_email))
            return false
        }
        return true
    }

    private fun checkUseEmailAnotherUser(name: String, lastName: String, email: String) {
        // Loading stays on until one of the two callbacks runs, and each callback ends by
        // switching it off.
        isLoading(true)
        // A null status, or one whose activated is not true, counts as free: the names are checked
        // and the email error is cleared.
        loginModel.getStatusEmail(email, { status: TenantStatus? ->
            if (status?.activated == true) {
                //Ошибка
                updateErrorEmailMessage(resources.getString(R.string.text_email_use_another_user))
            } else {
                //Пусто
                showNextScreen(name, lastName, email)
                updateErrorEmailMessage(null)
            }
            isLoading(false)
        }, { emn: ErrorModelNew ->
            when (emn.errorCode) {
                "TRC428" -> {
                    // An error with code TRC428 is handled like a free email, but the email error
                    // is left unchanged.
                    showNextScreen(name, lastName, email)
                }
                else -> {
                    // Any other error goes to the inherited showIconMessage, and the screen does
                    // not advance.
                    showIconMessage(emn)
                }
            }
            isLoading(false)
        })
    }

    private fun updateErrorEmailMessage(message: String?) {
        // Null and blank both post null, which observers receive as a cleared error.
        if (message.isNullOrBlank()) {
            emailErrorData.postValue(null)
        } else {
            emailErrorData.postValue(message)
        }
    }

    fun getRegistrationData() = registrationData
}
