/*
 * Intent body that records a tapped period: the period text is captured when the object is built
 * and handed to OnPeriodClickedReducer, which stores it as selectedPeriod.
 */
package ru.velrefen.modern.ui.screens.profile.property.newproperty

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class NewPropertyScreenViewModelOnPeriodClickedClosure(private val periodString: String) :
    suspend (SimpleSyntax<NewPropertyScreenState, NewPropertyScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<NewPropertyScreenState, NewPropertyScreenSideEffect>) {
        syntax.reduce(OnPeriodClickedReducer(periodString))
    }
}
