/*
 * Formats dates with the server date-time format from DatesHelper.
 */
package ru.velrefen.domain.usecase.payments

import java.util.Date
import javax.inject.Inject
import ru.velrefen.helpers.DatesHelper

class DateFormatterImpl @Inject constructor() : DateFormatter {

    override fun format(date: Date): String {
        // A null result from the helper becomes an empty string.
        return DatesHelper.getFormattedServerDateTime(date).orEmpty()
    }
}
