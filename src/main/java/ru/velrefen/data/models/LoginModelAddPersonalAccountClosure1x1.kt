package ru.velrefen.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.interactor.LoginModelOperations
import ru.velrefen.modern.data.network.utils.ErrorParser
import okhttp3.ResponseBody

/**
 * Runs a finished add-account call as a suspend block on a coroutine scope, sending the outcome to
 * at most one of the two listeners (a null response reaches neither).
 */
internal class LoginModelAddPersonalAccountClosure1x1(
    private val response: Response<ResponseBody>?,
    private val accountSuccessListener: LoginModelOperations.AddAccountSuccessListener?,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when {
            // Comparing to true keeps a null response out of this branch; any non-2xx code goes to
            // the error branch.
            response?.isSuccessful == true -> {
                accountSuccessListener?.onAddedSuccessed()
            }
            else -> if (response != null) onErrorListener?.onError(ErrorParser.parseError(response))
        }
    }

}
