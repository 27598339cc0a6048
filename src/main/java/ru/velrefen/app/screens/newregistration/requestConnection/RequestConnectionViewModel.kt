/*
 * Validates a connection request form (first name, last name, phone, email), reports each problem
 * through its own LiveData, and submits the request through the login model only when every check
 * passes. The screen calls setAddress to store the address sent with the request, then
 * sendRequestConnection with the typed fields. On submission the loading flag is raised; either
 * callback lowers it, with success posting true to requestSent and failure passed to
 * showIconMessage.
 */
package ru.velrefen.app.screens.newregistration.requestConnection

import android.content.res.Resources
import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.regex.Pattern
import javax.inject.Inject
import ru.velrefen.R
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.app.screens._base.BaseViewModel
import ru.velrefen.data.model.registration.RequestRegistrationData
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

@HiltViewModel
class RequestConnectionViewModel @Inject constructor(loginModel: LoginModelOperations) :
    BaseViewModel(loginModel) {
    /**
     * The name flags are only ever posted true here, when the field is blank; nothing in this
     * class posts false to them.
     */
    val emptyLastName = MutableLiveData<Boolean>()
    val emptyFirstName = MutableLiveData<Boolean>()
    /**
     * The phone check posts an empty string here on failure and never posts any other text.
     */
    val phoneNumberError = MutableLiveData<String>()
    /**
     * Holds the current email error text, or null once the email passes every check.
     */
    val emailError = MutableLiveData<String>()
    val requestSent = MutableLiveData<Boolean>()
    private val resources: Resources =
        VelrefenSdkConfigManager.applicationContext.resources
    private var address = ""

    fun setAddress(address: String) {
        this.address = address
    }

    private fun checkCorrectData(
        name: String,
        lastName: String,
        phone: String,
        email: String
    ): Boolean {
        // Each check is stored in its own value before combining, so every invalid field posts its
        // error in one pass instead of stopping at the first failure.
        val firstName = checkCorrectFirstName(name)
        val lastNameCorrect = checkCorrectLastName(lastName)
        val phoneCorrect = checkCorrectPhoneNumber(phone)
        val emailCorrect = checkCorrectEmail(email)

        return firstName && lastNameCorrect && phoneCorrect && emailCorrect
    }

    fun sendRequestConnection(
        name: String,
        lastName: String,
        phone: String,
        email: String
    ) {
        if (!checkCorrectData(name, lastName, phone, email)) {
            return
        }
        // Loading is turned on only after validation passes, and it is turned off in both the
        // success and the failure callback.
        isLoading(true)

        loginModel.sendNewRequestConnection(
            RequestRegistrationData(
                firstName = name,
                lastName = lastName,
                middleName = "",
                address = address,
                number = null,
                phone = phone,
                email = email
            ), {
                requestSent.postValue(true)
                isLoading(false)

            }, {
                showIconMessage(it)
                isLoading(false)
            }
        )
    }

    private fun checkCorrectFirstName(name: String): Boolean {
        return if (name.isBlank()) {
            emptyFirstName.postValue(true)
            false
        } else {
            true
        }
    }

    private fun checkCorrectLastName(name: String): Boolean {
        return if (name.isBlank()) {
            emptyLastName.postValue(true)
            false
        } else {
            true
        }
    }

    private fun checkCorrectPhoneNumber(phone: String): Boolean {
        // Accepts 16 or more characters, so a 15-character input fails and a 16-character one
        // passes.
        return if (phone.length < 16) {
            phoneNumberError.postValue("")
            false
        } else {
            true
        }
    }

    private fun checkCorrectEmail(email: String): Boolean {
        // Checks run in the order blank, Cyrillic letters, missing '@', then the full address
        // pattern, and the first failure sets the message. For example, "ivan@mail" passes the '@'
        // test but fails EMAIL_ADDRESS, which needs a dotted domain.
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
            updateErrorEmailMessage(resources.getString(R.string.text_email_not_email))
            return false
        }
        updateErrorEmailMessage(null)

        return true
    }

    private fun updateErrorEmailMessage(message: String?) {
        // Null and blank messages both clear the error to null.
        if (message.isNullOrBlank()) {
            emailError.postValue(null)
        } else {
            emailError.postValue(message)
        }
    }
}
