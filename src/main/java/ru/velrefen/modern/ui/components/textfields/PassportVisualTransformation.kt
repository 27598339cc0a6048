/*
 * Formats the raw passport text for display by inserting one space after the fourth character. An
 * offset mapping keeps the cursor and selection aligned across that space.
 */
package ru.velrefen.modern.ui.components.textfields

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class PassportVisualTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val inputText = text.text
        var outputText = ""
        for (i in inputText.indices) {
            outputText += inputText[i]
            // The space goes in only after index 3. For example, "1234567890" becomes "1234
            // 567890", which is 11 characters.
            if (i == 3 && i != 9) {
                outputText += " "
            }
        }

        val numberTranslator = object : OffsetMapping {
            // Raw offsets from 4 to 9 shift by one to get past the space: raw 4 maps to displayed
            // 5. Anything above 9 maps to 11, the end of a full number.
            override fun originalToTransformed(offset: Int): Int = when {
                offset <= 3 -> offset
                offset <= 9 -> offset + 1
                else -> 11
            }

            // The reverse mapping removes the space. Displayed 5 maps back to raw 4, displayed 11
            // maps to raw 10, and anything beyond that maps to 10.
            override fun transformedToOriginal(offset: Int): Int = when {
                offset <= 4 -> offset
                offset <= 11 -> offset - 1
                else -> 10
            }
        }
        return TransformedText(AnnotatedString(outputText), numberTranslator)
    }
}
