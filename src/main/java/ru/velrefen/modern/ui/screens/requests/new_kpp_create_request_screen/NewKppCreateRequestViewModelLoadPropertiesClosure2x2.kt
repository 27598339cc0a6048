/*
 * Orbit intent body that hides the screen's button by setting buttonState to ButtonState.Gone and
 * leaves the rest of the state unchanged.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.components.buttons.ButtonState

internal class NewKppCreateRequestViewModelLoadPropertiesClosure2x2 :
    suspend (SimpleSyntax<NewKppCreateRequestState, NewKppCreateRequestSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<NewKppCreateRequestState, NewKppCreateRequestSideEffect>) {
        syntax.reduce {
            // Gone replaces whatever state the button held, whether Loading or Loaded.
            state.copy(
                buttonState = ButtonState.Gone
            )
        }
    }
}
