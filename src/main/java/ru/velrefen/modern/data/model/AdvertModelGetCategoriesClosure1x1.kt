/*
 * Unwraps a categories response once run as a suspend block: on a 2xx status each result entry's
 * category is copied into a new list for the categories listener, otherwise ErrorParser turns the
 * response into an error for the error listener.
 */
package ru.velrefen.modern.data.model

import kotlinx.coroutines.CoroutineScope

import retrofit2.Response

import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.interactor.AdvertModelOperations
import ru.velrefen.domain.models.AdvertCategoriesResultResponse
import ru.velrefen.domain.models.AdvertCategory
import ru.velrefen.modern.data.network.utils.ErrorParser

internal class AdvertModelGetCategoriesClosure1x1(
    private val response: Response<AdvertCategoriesResultResponse>,
    private val categoriesListener: AdvertModelOperations.CategoriesListener?,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (response.isSuccessful) {
            val body = response.body()
            val categoryResponses: MutableList<AdvertCategory> =
                ArrayList()
            // A null body or null results still counts as success and delivers an empty list; a
            // body with three result entries gives three categories in the same order.
            if (body != null) {
                if (body.results != null) {
                    for (categoryResponse in body.results!!) {
                        // Only the category of each entry is kept; the rest of the entry is
                        // dropped.
                        val category = categoryResponse.category
                        categoryResponses.add(category)
                    }
                }
            }
            categoriesListener?.onCategoriesLoaded(categoryResponses)
        } else {
            onErrorListener?.onError(ErrorParser.parseError(response))
        }
    }
}
