/*
 * Turns a finished sum-check call, run as a suspend block, into one boolean for the sum listener,
 * or into a parsed error for the error listener when the call fails.
 */
package ru.velrefen.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.interactor.LoginModelOperations
import ru.velrefen.domain.models.SumCorrectness
import ru.velrefen.modern.data.network.utils.ErrorParser

internal class LoginModelCheckAccountSumClosure1x1(
    private val response: Response<SumCorrectness>?,
    private val sumCorrectnessListener: LoginModelOperations.SumCorrectnessListener?,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when {
            response?.isSuccessful == true -> {
                // A successful response must carry a body, because the !! asserts it before
                // isSumCorrect is read.
                sumCorrectnessListener?.onSumChecked(response.body()!!.isSumCorrect)
            }
            else -> onErrorListener?.onError(ErrorParser.parseError(response!!))
        }
    }

}
