/*
 * Passes an already received single-category response to its listeners once run as a suspend
 * block: a 2xx status hands the body to the category listener, and any other status goes through
 * ErrorParser to the error listener.
 */
package ru.velrefen.modern.data.model

import kotlinx.coroutines.CoroutineScope

import retrofit2.Response

import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.interactor.AdvertModelOperations
import ru.velrefen.domain.models.AdvertCategory
import ru.velrefen.modern.data.network.utils.ErrorParser

internal class AdvertModelGetCategoryClosure1x1(
    private val response: Response<AdvertCategory>,
    private val categoryListener: AdvertModelOperations.CategoryListener?,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (response.isSuccessful) {
            // The body may be null even on success and is passed on unchecked.
            categoryListener?.onCategoryLoaded(response.body())
        } else {
            onErrorListener?.onError(ErrorParser.parseError(response))
        }
    }
}
