/*
 * A private no-op layout callback that ignores every text layout result.
 */
package ru.velrefen.modern.ui.components.textfields

import androidx.compose.ui.text.TextLayoutResult

private object BaseTextLayoutCallback : (TextLayoutResult) -> Unit {
    override fun invoke(input: TextLayoutResult) {
    }
}
