// Stand-in for the html-text Compose library (de.charlex.compose:html-text, not served by the
// registry): only the member this app calls. It keeps the text of a Spanned and its bold, italic
// and underline spans.
package de.charlex.compose

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

fun Spanned.toAnnotatedString(): AnnotatedString = buildAnnotatedString {
    append(this@toAnnotatedString.toString())
    for (span in getSpans(0, length, Any::class.java)) {
        val style = when {
            span is UnderlineSpan -> SpanStyle(textDecoration = TextDecoration.Underline)
            span is StyleSpan && span.style == Typeface.BOLD -> SpanStyle(fontWeight = FontWeight.Bold)
            span is StyleSpan && span.style == Typeface.ITALIC -> SpanStyle(fontStyle = FontStyle.Italic)
            else -> null
        } ?: continue
        addStyle(style, getSpanStart(span), getSpanEnd(span))
    }
}
