/*
 * Adds analytics to the registration confirm-code flow. Each override sends a registration event
 * and delegates to the base controller. The resend event is sent before the base call runs, and
 * the code-entered event is sent after it.
 */
package ru.velrefen.app.screens.login.confirm_code

import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.data.model.registration.RegistrationData
import ru.velrefen.domain.usecase.configuration_legacy.ConfigurationManager
import ru.velrefen.helpers.analytics.AnalyticsHelper

class CoroutineConfirmCodeRegistrationController<V : ConfirmCodeViewOperations>(
    registrationData: RegistrationData,
    loginModel: LoginModelOperations,
    configManager: ConfigurationManager
) : CoroutineConfirmCodeController<V>(registrationData, loginModel, configManager) {

    override fun getConfirmationCodeAgain() {
        AnalyticsHelper.sendEvent("Регистрация", "registration: Запрошен повторный код")
        super.getConfirmationCodeAgain()
    }

    override fun auth() {
        // The event is logged once super.auth() has returned, whatever the outcome of that call.
        super.auth()
        AnalyticsHelper.sendEvent("Регистрация", "registration: Введен код")
    }

}
