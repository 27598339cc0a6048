/*
 * Sends a payment form to the API on a background coroutine and reports the resulting order or
 * error through callbacks on the main thread.
 */
package ru.velrefen.data.repository.payments

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.velrefen._legacy.data.models.BaseCoroutineModel
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.core.data.errors.ErrorParser
import ru.velrefen.data.mappers.lk.toSberOrder
import ru.velrefen.data.mappers.lk.toSberPaymentFormDto
import ru.velrefen.data.network.APIMethods
import ru.velrefen.domain.model.lk.SberOrder
import ru.velrefen.domain.model.lk.SberPaymentForm
import ru.velrefen.domain.repository.payments.SberTerminalRepository

class SberTerminalRepositoryImpl @Inject constructor(
    private val apiService: APIMethods,
) : BaseCoroutineModel(), SberTerminalRepository {

    /**
     * Returns at once; onSuccess or onError is called later, unless the coroutine is cancelled or
     * the request throws.
     */
    override fun getWidget(data: SberPaymentForm, onSuccess: (SberOrder) -> Unit, onError: (ErrorModelNew) -> Unit) {
        // The request runs in modelScope from BaseCoroutineModel, so its lifetime follows that
        // scope.
        modelScope.launch {
            apiService.getSberWidget(data.toSberPaymentFormDto()).let { result ->
                withContext(Dispatchers.Main) {
                    if (result?.isSuccessful == true) {
                        // A successful response whose body is null, or maps to null, falls back to
                        // a default ErrorModelNew.
                        result.body()?.toSberOrder()?.let(onSuccess) ?: onError(ErrorModelNew())
                    } else {
                        // A failed or null response goes to ErrorParser, which builds the error
                        // passed to onError.
                        ErrorParser.parseError(result).let(onError)
                    }
                }
            }
        }
    }
}
