/*
 * Maps a picked period label back to its payment period and reports it through onEvent.
 */
package ru.velrefen.modern.ui.screens.profile.property.newproperty

import android.content.Context
import java.util.Date
import ru.velrefen.helpers.DatesHelper

internal class PeriodPickedHandler(
    private val state: NewPropertyScreenState,
    private val localContext: Context,
    private val onEvent: (NewPropertyScreenEvent) -> Unit
) : (String) -> Unit {
    /**
     * Builds a label-to-period map from all payment periods on each call. Unmatched labels send no
     * event, and if two periods share a label the last one wins.
     */
    override fun invoke(periodString: String) {
        val date = state.paymentPeriods.associateBy {
            DatesHelper.getFormattedMonthWithYear(localContext, it)
        }[periodString]
        if (date != null) {
            onEvent(NewPropertyScreenEvent.OnPeriodPicked(date, periodString))
        }
    }
}
