/*
 * Maps every offset to the end of the other text, so the caret always sits after the last
 * character.
 */
package ru.velrefen.modern.ui.components.textfields.total_textfield

import androidx.compose.ui.text.input.OffsetMapping

internal class FixedCursorOffsetMapping(
    private val contentLength: Int,
    private val formattedContentLength: Int
) : OffsetMapping {

    override fun originalToTransformed(offset: Int): Int = formattedContentLength

    override fun transformedToOriginal(offset: Int): Int = contentLength
}
