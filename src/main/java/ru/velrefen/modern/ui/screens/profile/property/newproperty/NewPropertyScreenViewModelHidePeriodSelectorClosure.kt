/*
 * Orbit intent body that hides the period selector by running HidePeriodSelectorReducer on the
 * current state; it holds no fields, so one instance can serve repeated calls.
 */
package ru.velrefen.modern.ui.screens.profile.property.newproperty

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class NewPropertyScreenViewModelHidePeriodSelectorClosure :
    suspend (SimpleSyntax<NewPropertyScreenState, NewPropertyScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<NewPropertyScreenState, NewPropertyScreenSideEffect>) {
        syntax.reduce(HidePeriodSelectorReducer)
    }
}
