/*
 * Shows a decimal field's raw text through StringsHelper.getPriceWithThousandSeparators while
 * keeping its span and paragraph styles, and pins the cursor to the end of the text.
 */
package ru.velrefen.modern.ui.components.textfields.total_textfield

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

import ru.velrefen.helpers.StringsHelper

internal class DecimalInputVisualTransformation : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {
        val original = text.text
        val formatted = StringsHelper.getPriceWithThousandSeparators(original)
        return TransformedText(
            text = AnnotatedString(formatted, text.spanStyles, text.paragraphStyles),
            offsetMapping = FixedCursorOffsetMapping(original.length, formatted.length)
        )
    }
}
