/*
 * Lists the three meter kinds that choose field widths and character limits.
 */
package ru.velrefen.modern.ui.components.textfields

enum class MeterType {
    HOT_WATER,
    COLD_WATER,
    WARM,
}
