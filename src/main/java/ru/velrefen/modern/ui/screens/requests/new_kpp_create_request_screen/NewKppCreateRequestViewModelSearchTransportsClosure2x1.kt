/*
 * Orbit reducer step that copies the transport list from a search ResponseResult into
 * showSearchTransportsResult, wrapped in a new Compose mutable state holder, with every other
 * state field kept unchanged.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen

import androidx.compose.runtime.mutableStateOf
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.data.model.Transport

// Puts the transports of a successful search into the state
internal class NewKppCreateRequestViewModelSearchTransportsClosure2x1(
    private val result: ResponseResult<List<Transport>>
) : suspend (SimpleSyntax<NewKppCreateRequestState, NewKppCreateRequestSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<NewKppCreateRequestState, NewKppCreateRequestSideEffect>) {
        syntax.reduce {
            // The cast throws ClassCastException unless result is ResponseResult.Success, so this
            // reducer may run only after the caller has seen a successful result.
            state.copy(showSearchTransportsResult = mutableStateOf((result as ResponseResult.Success).data))
        }
    }
}
