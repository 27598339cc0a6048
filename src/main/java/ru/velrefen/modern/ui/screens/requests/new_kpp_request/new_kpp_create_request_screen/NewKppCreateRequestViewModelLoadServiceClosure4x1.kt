/*
 * Moves the screen to its loaded state. Inside Orbit's reduce it copies the current state with the
 * captured service wrapped in Loaded, three permission flags read from that service, and the view
 * model's dynamic field list.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_request.new_kpp_create_request_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import ru.velrefen.domain.models.Service
import ru.velrefen.modern.ui.screens.requests.new_kpp_request.new_kpp_create_request_screen.components.NewKppCreateRequestFragmentState

internal class NewKppCreateRequestViewModelLoadServiceClosure4x1(
    private val service: Service?,
    private val model: NewKppCreateRequestViewModel
) : suspend (SimpleSyntax<NewKppCreateRequestState, NewKppCreateRequestSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<NewKppCreateRequestState, NewKppCreateRequestSideEffect>) {
        syntax.reduce {
            // A null service still yields Loaded(null). Each flag then falls back to false through
            // the elvis operator, which turns off reusable passes, car passes and guest
            // notification.
            state.copy(
                newKppCreateRequestFragmentState = NewKppCreateRequestFragmentState.Loaded(service),
                isReusablePassAllowed = service?.isReusablePassAllowed ?: false,
                isCarPassAllowed = service?.isCarPassAllowed ?: false,
                isNewPassNotificationToGuestEnabled = service?.isNewPassNotificationToGuestEnable ?: false,
                dynamicFieldsList = model.dynamicFieldList,
            )
        }
    }
}
