/*
 * Wraps Material 3 Text with the chat's defaults: an ellipsis on overflow and no line limit unless
 * one is given.
 */
package ru.zalsarel.ui.components.text

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/**
 * The chat's plain text: a Material 3 Text whose style defaults to the surrounding text style.
 */
@Composable
fun BaseText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    textAlignment: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = LocalTextStyle.current,
) {
    // An unspecified colour or font size, or a null weight or alignment, leaves the style's own
    // value in force. Overflow is always an ellipsis, which appears only once maxLines or the
    // available space cuts the text.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        textAlign = textAlignment,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
        style = style,
    )
}
