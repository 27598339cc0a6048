/*
 * Sets the widths of a meter's two reading fields by meter type: 198dp primary and 114dp secondary
 * for water, swapped for WARM. The wider field always pairs with the 7-character limit.
 */
package ru.velrefen.modern.ui.components.textfields

import androidx.compose.ui.unit.dp

class MeterTextFieldWidth(meterType: MeterType) {
    val primaryTextFieldSize = when (meterType) {
        MeterType.HOT_WATER -> 198.dp
        MeterType.COLD_WATER -> 198.dp
        MeterType.WARM -> 114.dp
    }
    val secondaryTextFieldSize = when (meterType) {
        MeterType.HOT_WATER -> 114.dp
        MeterType.COLD_WATER -> 114.dp
        MeterType.WARM -> 198.dp
    }
}
