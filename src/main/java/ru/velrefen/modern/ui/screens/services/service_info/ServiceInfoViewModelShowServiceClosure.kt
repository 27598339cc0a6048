/*
 * Suspend step for an Orbit intent that only switches the order button into its loading state.
 * Every other field of the screen state keeps its current value.
 */
package ru.velrefen.modern.ui.screens.services.service_info

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.screens.services.service_info.components.order_button.OrderButtonState

internal class ServiceInfoViewModelShowServiceClosure :
    suspend (SimpleSyntax<ServiceInfoState, ServiceInfoSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<ServiceInfoState, ServiceInfoSideEffect>) {
        syntax.reduce {
            state.copy(
                buttonState = OrderButtonState.Loading,
            )
        }
    }
}
