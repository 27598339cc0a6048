/*
 * Callback that TimeSelector calls with the picked hour and minute.
 */
package ru.velrefen.modern.ui.components.datefields

interface OnTimeSelectListener {
    fun onTimeSelect(hour: Int, minute: Int)
}
