/*
 * Runs a service search for one client item on the model's coroutine scope and hands the result
 * back on the main dispatcher. Callers get either the result list or a parsed error through the
 * listeners.
 */
package ru.velrefen.data.models

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.interactor.ServicesSearchModelOperations
import ru.velrefen.modern.data.network.APIMethodsNew
import ru.velrefen.modern.data.network.utils.ErrorParser

class ServicesSearchModel @Inject constructor(private val apiService: APIMethodsNew) :
    BaseCoroutineModel(), ServicesSearchModelOperations {
    override fun search(
        clientItemId: Long,
        query: String,
        searchResultListener: ServicesSearchModelOperations.SearchResultListener,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener
    ) {
        // The error listener goes to the base model before the request is launched, and the same
        // listener is also used below.
        setOnErrorListener(onErrorListener)

        modelScope.launch {
            // searchServices suspends inside modelScope. The switch to Dispatchers.Main that
            // follows makes both listeners run on the main thread.
            val service = apiService.searchServices(clientItemId, query)
            withContext(Dispatchers.Main) {
                // A 2xx reply with an empty body reaches onSearchResult as null. Any other status
                // goes through ErrorParser.
                if (service.isSuccessful) {
                    searchResultListener.onSearchResult(service.body())
                } else {
                    onErrorListener.onError(ErrorParser.parseError(service))
                }
            }
        }
    }
}
