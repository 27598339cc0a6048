/*
 * Reducer that replaces the list of payment periods and resets the current selection in one step.
 */
package ru.velrefen.modern.ui.screens.profile.property.newproperty

import java.util.Date
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class SetPaymentPeriodsReducer(private val dates: List<Date>) :
    (SimpleContext<NewPropertyScreenState>) -> NewPropertyScreenState {
    override fun invoke(context: SimpleContext<NewPropertyScreenState>): NewPropertyScreenState {
        // reversed() builds a new list in opposite order, e.g. [d1, d2, d3] becomes [d3, d2, d1];
        // selectedPeriod is reset to an empty string so a choice from the old list does not
        // persist.
        return context.state.copy(paymentPeriods = dates.reversed(), selectedPeriod = "")
    }
}
