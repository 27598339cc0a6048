/*
 * Orbit reducer step that empties showSearchTransportsResult before a new transport search and
 * leaves the other state fields as they were.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen

import androidx.compose.runtime.mutableStateOf
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.data.model.Transport

// Clears the found transports before a new search
internal class NewKppCreateRequestViewModelSearchTransportsClosure :
    suspend (SimpleSyntax<NewKppCreateRequestState, NewKppCreateRequestSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<NewKppCreateRequestState, NewKppCreateRequestSideEffect>) {
        syntax.reduce {
            // It builds a fresh mutableStateOf holding a new empty mutable list rather than
            // clearing the old holder, so the copied state gets a different state object.
            state.copy(showSearchTransportsResult = mutableStateOf(emptyList<Transport>().toMutableList()))
        }
    }
}
