/*
 * Turns a picked year, month and day into a date-time at hour 0, minute 0 through
 * DatesHelper.getDateTime, then passes it to setToDate.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_request.new_kpp_create_request_screen

import ru.velrefen.helpers.DatesHelper

internal class NewKppCreateRequestScreenNewKppCreateRequestScreenClosure2x3x1x15(private val viewModel: NewKppCreateRequestViewModel) :
    (Int, Int, Int) -> Unit {

    override fun invoke(year: Int, month: Int, day: Int) {
        viewModel.setToDate(DatesHelper.getDateTime(year, month, day, 0, 0))
    }
}
