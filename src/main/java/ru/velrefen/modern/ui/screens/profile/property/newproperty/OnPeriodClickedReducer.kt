/*
 * Reducer that stores the given period text as selectedPeriod and leaves every other state field
 * untouched.
 */
package ru.velrefen.modern.ui.screens.profile.property.newproperty

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class OnPeriodClickedReducer(private val periodString: String) :
    (SimpleContext<NewPropertyScreenState>) -> NewPropertyScreenState {
    override fun invoke(context: SimpleContext<NewPropertyScreenState>): NewPropertyScreenState {
        // The text is stored as given, with no check that it matches an entry in paymentPeriods.
        return context.state.copy(selectedPeriod = periodString)
    }
}
