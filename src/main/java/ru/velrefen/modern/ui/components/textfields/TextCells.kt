/*
 * Renders a labelled text block (a bold title, a body value and an optional grey caption) and a
 * skeleton placeholder for its loading state. Both public TextCells overloads pass their inputs to
 * BasicTextCells. BasicTextCells takes the body as Any and picks the matching BaseText call from
 * its runtime type. The previews show sample content and the skeleton.
 */
package ru.velrefen.modern.ui.components.textfields

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.velrefen.modern.ui.components.loading.TextLineLoading
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

@Composable
fun TextCells(title: String?, text: String?, additionalText: String? = "") {
    // A null title or text becomes an empty string, so those rows are still drawn; a null
    // additionalText becomes "" and the caption is then skipped.
    BasicTextCells(title ?: "", text ?: "", additionalText ?: "")
}

@Composable
fun TextCells(
    title: String,
    text: AnnotatedString,
    additionalText: String? = "",
) {
    BasicTextCells(title, text, additionalText)
}

@Composable
private fun BasicTextCells(title: String, text: Any, additionalText: String?) {
    // The outer 8dp gap sits between the title/body group and the caption, while the inner column
    // puts 12dp between title and body.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            BaseText(
                title,
                style = velrefenTypography.body1.copy(
                    fontWeight = FontWeight.W600
                )
            )
            // The else branch shows any other type through toString.
            when (text) {
                is String -> BaseText(
                    text,
                    style = velrefenTypography.body1
                )
                is AnnotatedString -> BaseText(
                    text,
                    style = velrefenTypography.body1
                )
                else -> BaseText(
                    text.toString(),
                    style = velrefenTypography.body1
                )
            }
        }
        // A null or empty caption adds no child, so spacedBy adds no trailing 8dp gap.
        if (!additionalText.isNullOrEmpty()) {
            BaseText(
                additionalText,
                color = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary,
                style = velrefenTypography.caption
            )
        }
    }
}

@Composable
fun TextCellsLoading() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title bar is 100dp wide and centred vertically in a 56dp-tall full-width box; the
        // 250dp body bar follows with no spacing.
        Box(
            modifier = Modifier.height(56.dp).fillMaxWidth(),
            contentAlignment = Alignment.CenterStart
        ) {
            // lineHeight is in sp, and .value.dp reuses its number as dp, so a 20.sp line height
            // gives a 20dp bar whatever the font scale.
            TextLineLoading(Modifier.width(100.dp), velrefenTypography.body1.lineHeight.value.dp)
        }
        TextLineLoading(Modifier.width(250.dp), velrefenTypography.body1.lineHeight.value.dp)
    }
}

@Composable
@Preview(showSystemUi = true, showBackground = true)
private fun TextCellsPreview() {
    TextCells(
        "Адрес",
        "ул. Примерная, д. 1, кв. 1",
        "Дополнительный текст"
    )
}


@Composable
@Preview(showSystemUi = true, showBackground = true)
private fun TextCellsLoadingPreview() {
    TextCellsLoading()
}
