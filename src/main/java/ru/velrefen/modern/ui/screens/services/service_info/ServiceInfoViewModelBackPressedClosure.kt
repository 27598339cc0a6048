/*
 * Emits a one-shot back-navigation event through Orbit's side-effect stream. It runs as a suspend
 * closure on the screen's syntax and leaves state unchanged.
 */
package ru.velrefen.modern.ui.screens.services.service_info

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class ServiceInfoViewModelBackPressedClosure :
    suspend (SimpleSyntax<ServiceInfoState, ServiceInfoSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<ServiceInfoState, ServiceInfoSideEffect>) {
        syntax.postSideEffect(ServiceInfoSideEffect.BackPressed)
    }
}
