/*
 * Sets the order button to Loaded through an Orbit reduce and keeps the rest of the screen state
 * as it is.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_request.new_kpp_create_request_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.screens.services.service_info.components.order_button.ButtonState

internal class NewKppCreateRequestViewModelLoadPropertiesClosure2x1 :
    suspend (SimpleSyntax<NewKppCreateRequestState, NewKppCreateRequestSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<NewKppCreateRequestState, NewKppCreateRequestSideEffect>) {
        // It writes Loaded whatever the current button state is, including Gone.
        syntax.reduce { state.copy(buttonState = ButtonState.Loaded) }
    }
}
