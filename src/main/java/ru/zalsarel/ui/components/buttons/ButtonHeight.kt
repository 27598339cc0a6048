/*
 * Shared fixed heights for buttons, in density-independent pixels: 40, 48 and 56.
 */
package ru.zalsarel.ui.components.buttons

import androidx.compose.ui.unit.dp

object ButtonHeight {

    val SMALL = 40.dp

    val MEDIUM = 48.dp

    val LARGE = 56.dp
}
