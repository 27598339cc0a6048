/*
 * Runs a phone-based login screen. The entered phone is stored and controls whether the send
 * button is enabled. Sending it looks up instances for that phone, and a not-found reply switches
 * the flow to registration. When App has a router context, remote auth settings are fetched and
 * kept; they pick the registration screen and whether the user-not-found action calls or mails a
 * contact. setPhone must run before sendPhone, which force-unwraps the stored phone.
 */
package ru.velrefen.app.screens.login.login

import android.text.TextUtils
import ru.velrefen.App
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.app.screens._base.controller.BaseController
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.data.model.AuthSettings
import ru.velrefen.data.model.registration.ContactType
import ru.velrefen.data.model.registration.RegistrationData
import ru.velrefen.domain.usecase.configuration_legacy.ConfigurationManager
import ru.velrefen.helpers.LegacyValidationHelper
import ru.velrefen.helpers.analytics.AnalyticsHelper

class LoginController<V : LoginViewOperations>(
    private val configManager: ConfigurationManager,
    loginModel: LoginModelOperations
) : BaseController<V>(loginModel), LoginControllerOperations<V> {
    /**
     * One mutable holder, filled by setPhone and passed unchanged to the screens this controller
     * opens.
     */
    private val registrationData = RegistrationData()
    /**
     * Stays null until the router settings request succeeds, and is overwritten with whatever that
     * request returns, null included.
     */
    private var authSettings: AuthSettings? = null

    override fun setPhone(phone: String) {
        registrationData.phone = phone
        // The enabled state is re-checked on every edit from the length alone, so no other phone
        // rule is applied here.
        view?.setSendButtonEnabled(
            LegacyValidationHelper.init().validateMinPhoneLength(phone.length)
        )
    }

    override fun sendPhone() {
        if (isViewAttached) view?.showLoadingDialog()
        // Success means instances exist for this phone, so the view goes on to confirmation.
        loginModel.getInstancesByPhone(registrationData.phone!!, {
            if (isViewAttached) {
                view?.hideLoadingDialog()
                view?.confirm(registrationData)
            }
        }, { responseError: ErrorModelNew ->
            if (isViewAttached) view?.hideLoadingDialog()
            // 404 or TRC434 (the body's code): no account for this phone, continue with registration
            if (responseError.errorCode == "404" || responseError.errorCode == "TRC434") {
                // No account exists for this phone, so the flow moves on to registration instead
                // of showing an error.
                getRegistrationSettings()
                AnalyticsHelper.sendEvent(
                    "Регистрация",
                    "registration: Введен номер телефона",
                    registrationData.phone
                )
            } else {
                // Any other error code is shown as a message and the flow stops here.
                view?.showIconMessage(responseError.title, responseError.errorMessage)
            }
        })
    }

    override fun userNotFoundButtonClicked() {
        // Any value other than PHONE, including a null authSettings before settings have loaded,
        // takes the mail branch.
        when (authSettings?.contactType) {
            ContactType.PHONE -> view?.callToManager(authSettings?.contactValue)
            else -> view?.mailToManager(authSettings?.contactValue)
        }
    }

    private fun getRegistrationSettings() {
        val routerContext = App.getRouterContext()
        // A null or empty router context skips the settings request and opens the default
        // registration screen.
        if (TextUtils.isEmpty(routerContext)) {
            if (isViewAttached) view?.openRegistrationScreen(registrationData)
        } else {
            if (isViewAttached) view?.showLoadingDialog()
            val key = configManager.applicationSettings.routerSettings.apiKey
            loginModel.getRouterRegistrationSettings(key, routerContext!!, {
                if (isViewAttached) view?.hideLoadingDialog()
                authSettings = it
                // A null settings result opens no screen; only the loading dialog is hidden.
                it?.let {
                    // Checks run in order, and only an explicit false blocks client registration;
                    // null counts as enabled. Example: isClientRegistrationEnable null and
                    // accountSystemEnable true give the verification screen.
                    if (it.isClientRegistrationEnable != null && !it.isClientRegistrationEnable!!)
                        view?.showRegistrationRequest(it)
                    else if (it.accountSystemEnable == true)
                        view?.showRegistrationWithVerification(
                            registrationData,
                            it.isLsDefineApiUri
                        )
                    else if (it.isRegistrationRestrictedByAddresses)
                        view?.openRegistrationAddressesScreen(it, registrationData)
                    else
                        view?.openRegistrationScreen(registrationData)
                }
            }, { responseError: ErrorModelNew ->
                view?.hideLoadingDialog()
                // A failed settings request opens no registration screen and only shows the error.
                view?.showIconMessage(responseError.title, responseError.errorMessage)
            })
        }
    }
}
