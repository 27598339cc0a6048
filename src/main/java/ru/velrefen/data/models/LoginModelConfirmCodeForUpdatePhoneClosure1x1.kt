/*
 * Handles the response to a phone-update confirmation code, as a suspend function of an unused
 * CoroutineScope. On success it records the phone together with the response body in
 * LocalRepository and then reports success. On failure it parses the error and decides by error
 * code whether to report a wrong code or a general error.
 */
package ru.velrefen.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.data.LocalRepository
import ru.velrefen.domain.interactor.LoginModelOperations
import ru.velrefen.modern.data.network.utils.ErrorParser

internal class LoginModelConfirmCodeForUpdatePhoneClosure1x1(
    private val response: Response<String>?,
    private val phone: String?,
    private val successListener: LoginModelOperations.ActionSuccessListener?,
    private val wrongCodeListener: LoginModelOperations.WrongCodeListener?,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (response != null && response.isSuccessful) {
            // The phone number given to the constructor is stored along with the body string, and
            // both may be null.
            LocalRepository.getInstance().setRegistered(phone, response.body())
            successListener?.onSuccessed()
        } else {
            // The parsed model is kept so that its errorCode can pick one of the two listeners.
            val errorModel = ErrorParser.parseError(response!!)

            // These error codes are reported as a wrong confirmation code
            when(errorModel.errorCode) {
                "401", "403", "404" -> wrongCodeListener?.onWrongCode()
                else -> {
                    // For example, an errorCode of "403" calls only onWrongCode, while "500" or
                    // null ends up here. The codes are compared as strings.
                    onErrorListener?.onError(errorModel)
                }
            }
        }
    }
}
