/*
 * Sets the order button to Gone through an Orbit reduce, and copy leaves every other screen field
 * unchanged.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_request.new_kpp_create_request_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.screens.services.service_info.components.order_button.ButtonState

internal class NewKppCreateRequestViewModelLoadPropertiesClosure3x1 :
    suspend (SimpleSyntax<NewKppCreateRequestState, NewKppCreateRequestSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<NewKppCreateRequestState, NewKppCreateRequestSideEffect>) {
        // Nothing here checks the previous button state, so it overwrites Loading or Loaded alike.
        syntax.reduce { state.copy(buttonState = ButtonState.Gone) }
    }
}
