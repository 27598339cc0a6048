/*
 * Callback reporting a picked date as year, month and day numbers.
 */
package ru.velrefen.modern.ui.components.datefields

fun interface OnDateSelectListener {
    fun onDateSelect(year: Int, monthOfYear: Int, dayOfMonth: Int)
}
