/*
 * Callback that DateTimeSelector calls once with the picked date and time.
 */
package ru.velrefen.modern.ui.components.datefields

interface OnDateTimeSelectListener {
    fun onDateTimeSelect(
        year: Int,
        monthOfYear: Int,
        dayOfMonth: Int,
        hours: Int,
        minutes: Int
    )
}
