/*
 * Completes a login by code. Success stores the returned string as the registration for the phone
 * in the registration data, then notifies the login listener without arguments. Failures are split
 * by the parsed error code into a wrong-code signal or a general error.
 */
package ru.velrefen.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.data.LocalRepository
import ru.velrefen.domain.interactor.LoginModelOperations
import ru.velrefen.modern.data.network.dto.registration.RegistrationData
import ru.velrefen.modern.data.network.utils.ErrorParser

/**
 * Колбэк ответа на запрос авторизации по коду.
 */
internal class LoginModelLoginClosure2x1(
    private val response: Response<String>?,
    private val data: RegistrationData?,
    private val loginListener: LoginModelOperations.ActionSuccessListener?,
    private val wrongCodeListener: LoginModelOperations.WrongCodeListener?,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (response?.isSuccessful == true) {
            // The raw string body is what gets stored. Both the phone and the body can be null
            // here.
            LocalRepository.getInstance().setRegistered(data?.phone, response.body())
            loginListener?.onSuccessed()
        } else {
            val errorModel = ErrorParser.parseError(response!!)
            // The code is compared as text. For example, "401", "403" and "404" each call
            // onWrongCode, while "500" or any other value goes to onError with the full model.
            when (errorModel.errorCode) {
                "401" -> wrongCodeListener?.onWrongCode()
                "403" -> wrongCodeListener?.onWrongCode()
                "404" -> wrongCodeListener?.onWrongCode()
                else -> onErrorListener?.onError(errorModel)
            }
        }
    }
}
