/*
 * Orbit intent body that marks the actual-requests list as loaded and gives the create-request
 * button its Loaded form with a label string and plus icon. The completed list is left untouched
 * and is switched by a separate step, so each list leaves Loading on its own.
 */
package ru.velrefen.modern.ui.screens.requests

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.R
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.modern.ui.components.buttons.ButtonState
import ru.velrefen.modern.ui.screens.requests.components.RequestListFragmentState

internal class RequestsScreenViewModelLoadRequestsClosure2x1 :
    suspend (SimpleSyntax<RequestsScreenState, RequestsScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<RequestsScreenState, RequestsScreenSideEffect>) {
        // The button changes in the same copy as the actual list, so both appear in one emitted
        // state.
        syntax.reduce {
            state.copy(
                actualRequestListFragmentState = RequestListFragmentState.Loaded,
                createRequestButton = ButtonState.Loaded(
                    UiText.StringResource(R.string.create_new_request_button),
                    iconResId = R.drawable.ic_plus
                ),
            )
        }
    }
}
