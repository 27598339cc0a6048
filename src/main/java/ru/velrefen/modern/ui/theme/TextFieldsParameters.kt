/*
 * Holds fixed dp sizes for input fields and chat bubbles as companion constants, read without
 * creating an instance.
 */
package ru.velrefen.modern.ui.theme

import androidx.compose.ui.unit.dp

class TextFieldsParameters {
    companion object {
        val PHONE_NUMBER_FIELD_HEIGHT = 55.dp
        val PIN_CODE_FIELD_HEIGHT = 73.dp
        val PIN_CODE_FIELD_WIDTH = 70.dp

        val METER_FIELD_HEIGHT = 56.dp

        val TOTAL_FIELD_HEIGHT = 60.dp

        val CHAT_BUBBLE_WIDTH = 250.dp
    }
}
