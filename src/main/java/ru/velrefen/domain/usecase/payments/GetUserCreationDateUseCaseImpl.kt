/*
 * Returns the given creation date unchanged. When it is null, it takes the current date from
 * DateProvider, moves it back three years and formats it with DateFormatter.
 */
package ru.velrefen.domain.usecase.payments

import java.util.Calendar
import javax.inject.Inject

class GetUserCreationDateUseCaseImpl @Inject constructor(
    private val dateProvider: DateProvider,
    private val dateFormatter: DateFormatter
) : GetUserCreationDateUseCase {

    override fun getDate(
        creationDate: String?
    ): String {
        return if (creationDate == null) {
            val calendar = dateProvider.getCurrentDate()
            // add changes the calendar returned by getCurrentDate in place, before its time is
            // formatted.
            calendar.add(Calendar.YEAR, -3)
            dateFormatter.format(calendar.time)
        } else creationDate
    }
}
