/*
 * Reports the outcome of checking an account sum: on success the sum listener gets just the
 * isSumCorrect flag from the SumCorrectness body, while a failed response is parsed into an error
 * model for the error listener.
 */
package ru.velrefen._legacy.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.core.data.errors.ErrorParser
import ru.velrefen.domain.models_old.SumCorrectness

internal class LoginModelCheckAccountSumClosure1x1(
    private val response: Response<SumCorrectness>?,
    private val sumCorrectnessListener: LoginModelOperations.SumCorrectnessListener?,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (response != null && response.isSuccessful) {
            // Only the boolean is passed on; the rest of the SumCorrectness body is dropped.
            sumCorrectnessListener?.onSumChecked(response.body()!!.isSumCorrect)
        } else {
            onErrorListener?.onError(ErrorParser.parseError(response!!))
        }
    }
}
