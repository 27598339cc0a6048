/*
 * Switches the request button into its loading state through an Orbit reduce and leaves every
 * other state field as it was.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_request.new_kpp_create_request_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import ru.velrefen.modern.ui.screens.services.service_info.components.order_button.ButtonState

internal class NewKppCreateRequestViewModelCreateRequestClosure :
    suspend (SimpleSyntax<NewKppCreateRequestState, NewKppCreateRequestSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<NewKppCreateRequestState, NewKppCreateRequestSideEffect>) {
        syntax.reduce {
            // ButtonState.Loaded is restored by the error reducer that builds the error dialog.
            state.copy(
                buttonState = ButtonState.Loading
            )
        }
    }
}
