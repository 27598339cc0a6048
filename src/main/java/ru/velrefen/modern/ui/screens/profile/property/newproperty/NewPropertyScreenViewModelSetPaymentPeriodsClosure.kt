/*
 * Intent body that loads payment periods into state through SetPaymentPeriodsReducer, which stores
 * the given dates in reversed order and clears any earlier period selection at the same time.
 */
package ru.velrefen.modern.ui.screens.profile.property.newproperty

import java.util.Date
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class NewPropertyScreenViewModelSetPaymentPeriodsClosure(private val dates: List<Date>) :
    suspend (SimpleSyntax<NewPropertyScreenState, NewPropertyScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<NewPropertyScreenState, NewPropertyScreenSideEffect>) {
        syntax.reduce(SetPaymentPeriodsReducer(dates))
    }
}
