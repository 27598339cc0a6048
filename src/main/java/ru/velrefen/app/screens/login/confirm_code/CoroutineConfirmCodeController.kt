/*
 * Drives the confirm-code screen. onTakeView loads auth settings in controllerScope, shows the
 * chosen confirmation type on the main dispatcher, requests a code once, then hides loading. Pin
 * input is kept in cachedPassword, and login runs as soon as it reaches 4 characters. Login
 * results reach the view only while it is attached. regSettings must be loaded before
 * chooseConfirmType or a resend runs.
 */
package ru.velrefen.app.screens.login.confirm_code

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.app.screens._base.controller.CoroutineBaseController
import ru.velrefen.data.model.AuthSettings
import ru.velrefen.data.model.registration.CodeConfirmationType
import ru.velrefen.data.model.registration.RegistrationData
import ru.velrefen.domain.usecase.configuration_legacy.ConfigurationManager
import ru.velrefen.domain.usecase.registration.CodeConfirmationChooserImpl

open class CoroutineConfirmCodeController<V : ConfirmCodeViewOperations>(
    registrationData: RegistrationData,
    loginModel: LoginModelOperations,
    configManager: ConfigurationManager
) : CoroutineBaseController<V>(loginModel),
    ConfirmCodeControllerOperations<V> {

    protected val registrationData: RegistrationData
    private val configManager: ConfigurationManager
    /**
     * Assigned inside the onTakeView coroutine; reading it earlier, through chooseConfirmType,
     * throws UninitializedPropertyAccessException.
     */
    protected lateinit var regSettings: AuthSettings
    protected var cachedPassword: String = ""
    private val codeConfirmationChooser: CodeConfirmationChooserImpl = CodeConfirmationChooserImpl
    /**
     * Set after a successful code request, so when a recreated view is attached to the same
     * controller, no second code is sent automatically.
     */
    private var isInitialAlreadySendConfirmCode = false

    init {
        this.registrationData = registrationData
        this.configManager = configManager
    }

    override fun onTakeView(view: V, fromSaveInstanceState: Boolean) {
        super.onTakeView(view, fromSaveInstanceState)
        showLoading()
        controllerScope.launch {
            regSettings = configManager.getAuthSettings(null, null)
            // Only the header update is switched to the main dispatcher; the settings load and the
            // code request stay in controllerScope's context.
            withContext(Dispatchers.Main) {
                view.changeConfirmTypeText(chooseConfirmType())
            }

            if (!isInitialAlreadySendConfirmCode) {
                sendConfirmationCode()
            }
            hideLoading()
        }
    }

    /**
     * A null keeps the previous code. For example, "1234" triggers auth, while "123" is only
     * stored.
     */
    override fun setPassword(password: String?) {
        if (password != null) {
            cachedPassword = password
        }
        if (cachedPassword.length == 4) {
            auth()
        }
    }

    /**
     * Requires registrationData.phone to be non-null. Success hides loading and marks the code as
     * sent; failures go to handleError.
     */
    override fun getConfirmationCodeAgain() {
        loginModel.getOldConfirmationCode(registrationData.phone!!,
            chooseConfirmType(), confirmationCodeListener = {
                hideLoading()
                isInitialAlreadySendConfirmCode = true }, onErrorListener = {
                error -> handleError(error)
            }
        )
    }

    protected fun chooseConfirmType(): CodeConfirmationType {
        return codeConfirmationChooser.chooseConfirmationTypeForAuthorization(regSettings)
    }

    /**
     * Each callback checks isViewAttached, so a detached view is never touched. Success opens the
     * main screen, and a wrong code triggers the error feedback.
     */
    override fun auth() {
        showLoading()
        loginModel.login(
            registrationData, cachedPassword,
            loginListener = {
                if (isViewAttached) {
                    view?.hideLoadingDialog()
                    view?.closeWithSuccess()
                }
            },
            wrongCodeListener = {
                if (isViewAttached) {
                    view?.hideLoadingDialog()
                    view?.showCodeIncorrect()
                }
            },
            onErrorListener = { responseError ->
                if (isViewAttached) {
                    view?.hideLoadingDialog()
                    view?.showIconMessage(
                        responseError.title,
                        responseError.errorMessage
                    )
                }
            }
        )
    }

    /**
     * Clears the cached code and blanks the pin field.
     */
    override fun resetPassword() {
        cachedPassword = ""
        if (isViewAttached) {
            view?.hideLoadingDialog()
            view?.showPassword(cachedPassword)
        }
    }

    /**
     * Open hook; the base version requests the code through the same path as the resend button.
     */
    protected open fun sendConfirmationCode() {
        getConfirmationCodeAgain()
    }
}
