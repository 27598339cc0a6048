/*
 * Reducer for a successful search. It stores the returned list on the view model, then returns a
 * state copy with loading cleared and the searched query kept.
 */
package ru.velrefen.modern.ui.screens.services

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.domain.models_old.Service

internal class ServicesViewModelSearchClosure1x1(
    private val viewModel: ServicesViewModel,
    private val result: ResponseResult<List<Service>>,
    private val query: String,
) : suspend (SimpleSyntax<ServicesState, ServicesSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<ServicesState, ServicesSideEffect>) {
        syntax.reduce {
            // Precondition: result must be ResponseResult.Success, because any other subtype fails
            // this cast.
            val searchResults = (result as ResponseResult.Success<List<Service>>).data
            // The list is kept on the view model rather than in ServicesState.
            viewModel.searchResults = searchResults

            state.copy(
                isLoading = false,
                searchString = query,
            )
        }
    }
}
