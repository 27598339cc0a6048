/*
 * Runs a document search against the user-files endpoint on the model's coroutine scope. It turns
 * each returned document into a SearchResult holding the document, its id and its name, then
 * passes the list or a parsed error to the caller's listeners on the main dispatcher.
 */
package ru.velrefen.data.models

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.interactor.SearchModelOperations
import ru.velrefen.domain.models.SearchResult
import ru.velrefen.modern.data.network.APIMethodsNew
import ru.velrefen.modern.data.network.utils.ErrorParser

class DocumentsSearchModel @Inject constructor(private val apiService: APIMethodsNew): BaseCoroutineModel(), SearchModelOperations {

    override fun search(
        query: String,
        searchResultListener: SearchModelOperations.SearchResultListener,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener
    ) {
        // Stores the error listener in the base model before the coroutine starts.
        super.setOnErrorListener(onErrorListener)

        modelScope.launch {

            // Passes 0 and 20 as fixed arguments, so every query asks for the same window of
            // results.
            val response = apiService.getUserFiles(query, 0, 20)

            // Both listeners are called only on the main dispatcher.
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    val searchResults: MutableList<SearchResult> = mutableListOf()

                    response.body()!!.results.forEach { document ->
                        searchResults.add(SearchResult(document, document?.id!!.toLong(), document.name))
                    }
                    searchResultListener.OnSearchResult(searchResults)
                } else onErrorListener.onError(ErrorParser.parseError(response))
            }
        }
    }
}
