/*
 * Orbit intent body for a verification request. When the service is available, it posts a
 * navigation side effect that carries the configuration item and service ids. Otherwise it sets
 * the service-not-available dialog to visible in state.
 */
package ru.velrefen.modern.ui.screens.meters.list

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

import ru.velrefen.modern.ui.components.dialogs.DialogState

internal class MeterListScreenViewModelNavigateToMeterRequestVerificationScreenClosure1x1x1(
    private val isAvailable: Boolean,
    private val configurationItemId: Long,
    private val serviceId: Long
) : suspend (SimpleSyntax<MeterListScreenState, MeterListScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<MeterListScreenState, MeterListScreenSideEffect>) {
        if (isAvailable) {
            syntax.postSideEffect(
                MeterListScreenSideEffect.OpenMeterRequestVerificationScreen(
                    configurationItemId = configurationItemId,
                    serviceId = serviceId
                )
            )
        } else {
            // Only the dialog field changes here and no side effect is posted, so the screen stays
            // where it is and the dialog is shown from state.
            syntax.reduce {
                state.copy(serviceNotAvailableDialogState = DialogState.Visible())
            }
        }
    }
}
