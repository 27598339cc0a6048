/*
 * Pushes a transport list, captured at construction, into the screen state as search results
 * through one Orbit reduce per invocation.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_request.new_kpp_create_request_screen

import androidx.compose.runtime.mutableStateOf
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.data.model.Transport

internal class NewKppCreateRequestViewModelSearchTransportsClosure2x1(
    private val transports: List<Transport>
) : suspend (SimpleSyntax<NewKppCreateRequestState, NewKppCreateRequestSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<NewKppCreateRequestState, NewKppCreateRequestSideEffect>) {
        syntax.reduce {
            // Each call wraps the list in a new mutableStateOf rather than writing into the
            // previous holder.
            state.copy(showSearchTransportsResult = mutableStateOf(transports))
        }
    }
}
