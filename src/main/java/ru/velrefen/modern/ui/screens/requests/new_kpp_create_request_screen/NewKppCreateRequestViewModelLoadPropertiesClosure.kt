/*
 * Orbit intent body that switches the screen's button to ButtonState.Loading; sibling closures set
 * it to Loaded or Gone.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.components.buttons.ButtonState

internal class NewKppCreateRequestViewModelLoadPropertiesClosure :
    suspend (SimpleSyntax<NewKppCreateRequestState, NewKppCreateRequestSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<NewKppCreateRequestState, NewKppCreateRequestSideEffect>) {
        syntax.reduce {
            // Only buttonState changes; the other fields are copied unchanged.
            state.copy(
                buttonState = ButtonState.Loading
            )
        }
    }
}
