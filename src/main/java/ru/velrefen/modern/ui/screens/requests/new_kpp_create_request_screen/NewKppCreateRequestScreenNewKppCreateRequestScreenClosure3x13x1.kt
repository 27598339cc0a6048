/*
 * Converts a year, month and day into a date-time through DatesHelper.getDateTime, with hour and
 * minute fixed at 0. The result is sent to onEvent as a SetFromDate event.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen

import ru.velrefen.helpers.DatesHelper

/**
 * Handler, вызывающий событие [NewKppCreateRequestScreenEvent.SetFromDate]
 */
internal class NewKppCreateRequestScreenNewKppCreateRequestScreenClosure3x13x1(
    private val onEvent: (event: NewKppCreateRequestScreenEvent) -> Unit,
) : (Int, Int, Int) -> Unit {
    override fun invoke(year: Int, month: Int, day: Int) {
        onEvent(NewKppCreateRequestScreenEvent.SetFromDate(DatesHelper.getDateTime(year, month, day, 0, 0)))
    }
}
