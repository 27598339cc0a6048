/*
 * Puts the order button into Loading through an Orbit reduce, and copy leaves all other fields
 * unchanged.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_request.new_kpp_create_request_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.screens.services.service_info.components.order_button.ButtonState

internal class NewKppCreateRequestViewModelLoadPropertiesClosure :
    suspend (SimpleSyntax<NewKppCreateRequestState, NewKppCreateRequestSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<NewKppCreateRequestState, NewKppCreateRequestSideEffect>) {
        // Only buttonState changes, so any dialog or fragment state already set stays as it was.
        syntax.reduce { state.copy(buttonState = ButtonState.Loading) }
    }
}
