/*
 * Holds three fixed button heights, 40, 48 and 56 dp, as companion constants.
 */
package ru.velrefen.modern.ui.components.buttons

import androidx.compose.ui.unit.dp

class ButtonHeight private constructor() {

    companion object {

        val SMALL = 40.dp

        val MEDIUM = 48.dp

        val LARGE = 56.dp
    }
}
