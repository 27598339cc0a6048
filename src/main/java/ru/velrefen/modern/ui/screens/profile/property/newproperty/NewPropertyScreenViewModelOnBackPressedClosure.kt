/*
 * Intent body for the back action: it leaves state unchanged and only posts the BackPressed side
 * effect, so whatever collects side effects decides how to navigate back.
 */
package ru.velrefen.modern.ui.screens.profile.property.newproperty

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class NewPropertyScreenViewModelOnBackPressedClosure :
    suspend (SimpleSyntax<NewPropertyScreenState, NewPropertyScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<NewPropertyScreenState, NewPropertyScreenSideEffect>) {
        syntax.postSideEffect(NewPropertyScreenSideEffect.BackPressed)
    }
}
