/*
 * Holds dp values for text fields: a border width and fixed sizes for several field kinds.
 */
package ru.velrefen.modern.ui.components

import androidx.compose.ui.unit.dp

object TextFieldsParameters {
    val BORDER_WIDTH = 2.dp

    val PHONE_NUMBER_FIELD_HEIGHT = 55.dp
    val PIN_CODE_FIELD_HEIGHT = 73.dp
    val PIN_CODE_FIELD_WIDTH = 70.dp

    val METER_FIELD_HEIGHT = 56.dp

    val TOTAL_FIELD_HEIGHT = 60.dp
}
