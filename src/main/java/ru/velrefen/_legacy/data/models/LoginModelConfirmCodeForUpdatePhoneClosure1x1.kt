/*
 * Finishes the check of a code sent for a phone change. On success, it records the phone and the
 * response body string through setRegistered and then signals success. A failure is parsed and
 * sorted by its error code.
 */
package ru.velrefen._legacy.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.core.data.errors.ErrorParser
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper

internal class LoginModelConfirmCodeForUpdatePhoneClosure1x1(
    private val response: Response<String>?,
    private val phone: String?,
    private val successListener: LoginModelOperations.ActionSuccessListener?,
    private val wrongCodeListener: LoginModelOperations.WrongCodeListener?,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (response != null && response.isSuccessful) {
            // phone and body() may both be null here, and they are passed on unchanged.
            LocalSettingsHelper.setRegistered(phone, response.body())
            successListener?.onSuccessed()
        } else {
            val errorModel: ErrorModelNew = ErrorParser.parseError(response!!)
            // Codes "401", "403" and "404" all mean a wrong code, so "403" calls only onWrongCode.
            // Any other code, such as "500", goes to onError with the parsed model.
            when (errorModel.errorCode) {
                "401" -> wrongCodeListener?.onWrongCode()
                "403" -> wrongCodeListener?.onWrongCode()
                "404" -> wrongCodeListener?.onWrongCode()
                else -> onErrorListener?.onError(errorModel)
            }
        }
    }
}
