package ru.velrefen.modern.ui.components.textfields

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * A [OffsetMapping] that maps between the phone string and the transformed string with a mask.
 */
private class PhoneOffsetMapper(
    val mask: String,
    val numberChar: Char
) : OffsetMapping {

    // given an offset from original (unmasked)...
    override fun originalToTransformed(offset: Int): Int {
        // skip everything that isn't mask char
        var skippedMaskCharsCount = 0
        // The mask is walked until offset slot characters have been passed, counting the literal
        // characters on the way. Offset must not exceed the number of numberChar slots in the
        // mask.
        var currentIndex = 0
        while (currentIndex < offset + skippedMaskCharsCount) {
            if (mask[currentIndex++] != numberChar)
                skippedMaskCharsCount++
        }

        // With "+7 000 000 00 00", offset 1 skips '+', '7' and ' ', so it maps to 4.
        return offset + skippedMaskCharsCount // shift the offset by the skipped mask symbols
    }

    // given an offset from transformed with masking...
    override fun transformedToOriginal(offset: Int): Int {
        // Example: for transformed offset 4, "+7 0" holds 3 literal characters, so it maps to
        // original offset 1.
        return offset - mask.take(offset).count { it != numberChar } // count the chars != numberChar and subtract them from the offset
    }
}

/**
 * Shows the digits typed so far in the mask, e.g. "+7 000 000 00 00" with numberChar '0': each
 * numberChar slot takes the next digit and the literals before it are shown with it. Digits past the
 * mask's slots are cut off.
 */
class PhoneVisualTransformation(
    val mask: String,
    val numberChar: Char
) : VisualTransformation {

    private val maxLength = mask.count { it == numberChar }

    override fun filter(text: AnnotatedString): TransformedText {
        val digits = text.text.take(maxLength)
        val masked = buildAnnotatedString {
            var maskIndex = 0
            for (digit in digits) {
                while (mask[maskIndex] != numberChar) append(mask[maskIndex++])
                append(digit)
                maskIndex++
            }
        }
        return TransformedText(masked, PhoneOffsetMapper(mask, numberChar))
    }
}
