/*
 * Drives the update-phone variant of the confirm-code flow. Codes for the new number are requested
 * through userModel, and the entered code is checked through loginModel. Every callback first
 * checks isViewAttached, so results that arrive after the view is gone change nothing.
 */
package ru.velrefen.app.screens.login.confirm_code

import javax.inject.Inject
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.domain.interactor.UserModelOperations
import ru.velrefen.modern.data.network.dto.registration.RegistrationData
import ru.velrefen.domain.usecase.configuration_legacy.ConfigurationManager
import ru.velrefen.modern.data.network.dto.registration.CodeConfirmationType

class CoroutineConfirmCodeForUpdatePhoneController<V : ConfirmCodeViewOperations> @Inject constructor(
    registrationData: RegistrationData,
    private val userModel: UserModelOperations,
    loginModel: LoginModelOperations,
    configManager: ConfigurationManager
) : CoroutineConfirmCodeController<V>(registrationData, loginModel, configManager) {

    override fun auth() {
        view!!.showLoadingDialog()
        // Sends the phone with the cached code. The three callbacks handle success, a wrong code,
        // and any other error carrying a title and message; after that last case resetPassword
        // clears the entry.
        loginModel.confirmCodeForUpdatePhone(registrationData.phone, cachedPassword, {
            if (isViewAttached()) {
                view?.hideLoadingDialog()
                view?.closeWithSuccess()
            }
        }, {
            if (isViewAttached()) {
                view?.hideLoadingDialog()
                view?.showCodeIncorrect()
            }
        }, {
            if (isViewAttached()) {
                view?.hideLoadingDialog()
                view?.showIconMessage(it.title, it.message)
                resetPassword()
            }
        })
    }

    override fun sendConfirmationCode() {
        // When a code was already sent for this registration data, no request is made and only
        // getConfirmationCodeAgain sends another.
        if (!registrationData.isAlreadySendConfirmCode) {
            getConfirmationCodeAgain()
        }
    }

    override fun getConfirmationCodeAgain() {
        // valueOf maps the chosen type to the dto enum by constant name and throws
        // IllegalArgumentException if that name is missing there. On failure a null errorCode is
        // passed on as an empty string.
        userModel.updatePhone(registrationData.phone, CodeConfirmationType.valueOf(chooseConfirmType().name), {
            cachedPassword = ""
            if (isViewAttached()) {
                view?.hideLoadingDialog()
                view?.showPassword(cachedPassword)
            }
        }, {
            if (isViewAttached()) {
                view?.hideLoadingDialog()
                view?.showResentCodeQuestion(it.errorCode ?: "")
            }
        })
    }
}
