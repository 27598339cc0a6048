/*
 * Returns a new Calendar set to the current time in the default time zone and locale.
 */
package ru.velrefen.domain.usecase.payments

import java.util.Calendar
import javax.inject.Inject

class DateProviderImpl @Inject constructor() : DateProvider {

    override fun getCurrentDate(): Calendar = Calendar.getInstance()
}
