/*
 * Completes a login step that uses registration data. On a 2xx status it stores the registration
 * phone together with the string body through LocalSettingsHelper, then tells the action listener.
 * On failure, the parsed error code decides between the wrong-code listener and the general error
 * listener.
 */
package ru.velrefen._legacy.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.core.data.errors.ErrorParser
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.data.model.registration.RegistrationData

internal class LoginModelLoginClosure2x1(
    private val response: Response<String>?,
    private val registrationData: RegistrationData?,
    private val loginListener: LoginModelOperations.ActionSuccessListener?,
    private val wrongCodeListener: LoginModelOperations.WrongCodeListener?,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope){
        if (response?.isSuccessful == true) {
            // Saving happens before the success callback, so code reacting to onSuccessed finds
            // the registered state already stored.
            LocalSettingsHelper.setRegistered(
                registrationData?.phone, response.body()
            )
            loginListener?.onSuccessed()
        } else {
            val errorModel = ErrorParser.parseError(response!!)
            // Codes 401, 403 and 404 all count as a wrong code, while any other code, such as
            // "500", falls to the else branch and reaches the error listener. The match compares
            // strings, so the parsed code must be exactly these digits.
            when (errorModel.errorCode) {
                "401" -> wrongCodeListener?.onWrongCode()
                "403" -> wrongCodeListener?.onWrongCode()
                "404" -> wrongCodeListener?.onWrongCode()
                else -> onErrorListener?.onError(errorModel)
            }
        }
    }
}
