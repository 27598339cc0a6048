/*
 * View-type codes the meter history adapter uses to pick each row's layout.
 */
package ru.velrefen.app.screens.meters.history

enum class MeterHistory(val value: Int) {
    METER(11),
    YEAR(12),
    NO_DATA(13);
}
