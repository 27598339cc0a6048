/*
 * Provides a suspend function object, run as an Orbit intent body, that asks the screen to go to
 * payments by posting a one-off side effect.
 */
package ru.velrefen.modern.ui.screens.services.service_info

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class ServiceInfoViewModelNavigateToPaymentsClosure :
    suspend (SimpleSyntax<ServiceInfoState, ServiceInfoSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<ServiceInfoState, ServiceInfoSideEffect>) {
        syntax.postSideEffect(
            ServiceInfoSideEffect.NavigateToPaymentsScreen
        )
    }
}
