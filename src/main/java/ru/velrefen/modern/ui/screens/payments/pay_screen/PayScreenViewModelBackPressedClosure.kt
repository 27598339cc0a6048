/*
 * Posts the BackPressed side effect through the Orbit syntax it is given, without reducing state,
 * so leaving the screen is left to whoever collects side effects.
 */
package ru.velrefen.modern.ui.screens.payments.pay_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

@Suppress("SpellCheckingInspection")
internal class PayScreenViewModelBackPressedClosure :
    suspend (SimpleSyntax<PayScreenState, PayScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<PayScreenState, PayScreenSideEffect>) {
        syntax.postSideEffect(PayScreenSideEffect.BackPressed)
    }
}
