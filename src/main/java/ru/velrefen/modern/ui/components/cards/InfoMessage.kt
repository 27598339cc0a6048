/*
 * Draws a full-width, flat, tinted card with an info icon on the left and a message on the right,
 * and previews it. Each of the three alignment parameters goes to its own nested layout:
 * verticalAlignment to the Row, imageAlignment to the icon Box and textAlignment to the text Box.
 * Colors come from ColorPalette, while the shape and text style come from the theme objects. Two
 * previews render the default, centered and bottom-aligned setups with short and long text.
 */
package ru.velrefen.modern.ui.components.cards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.velrefen.R
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenShapes
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager.ColorPalette

// <tag id="infoMessage">

/**
 * Информационное сообщение с иконкой и текстом на карточке.
 *
 * @param modifier для [Compose Modifier].
 * @param imageAlignment Выравнивание иконки
 * @param textAlignment Выравнивание текста
 * @param verticalAlignment Выравнивание вертикального положения иконки и текста
 * @param text Текст сообщения
 */
@Composable
fun InfoMessage(
    modifier: Modifier = Modifier,
    imageAlignment: Alignment = Alignment.TopCenter,
    textAlignment: Alignment = Alignment.CenterStart,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    text: String
) {
    // fillMaxWidth is chained after the caller's modifier, so the card always spans the available
    // width. Elevation is 0 dp, so the tint alone sets the card apart from the background.
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = velrefenShapes.small,
        colors = CardDefaults.cardColors(containerColor = ColorPalette.statusTintNew),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        // The Row is as tall as its tallest child. verticalAlignment therefore decides where the
        // shorter child sits: with long text, Alignment.Bottom drops the icon to the last line.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = verticalAlignment
        ) {
            // This Box wraps the icon and its padding, so imageAlignment only moves the icon when
            // the Box gets more room than the icon needs.
            Box(
                contentAlignment = imageAlignment
            ) {
                // The 8 dp padding on all sides also provides the gap before the text, which is
                // why the text has no start padding. contentDescription is the label that
                // accessibility services read aloud.
                Icon(
                    modifier = Modifier.padding(8.dp),
                    painter = painterResource(id = R.drawable.ic_info),
                    contentDescription = "alert",
                    tint = ColorPalette.statusPrimaryNew,
                )
            }
            // The icon is measured first, so fillMaxWidth here takes only the width left over.
            // textAlignment positions the text inside that space. For example, Center puts a short
            // line midway between the icon and the card edge.
            Box(
                modifier = Modifier
                    .fillMaxWidth(),
                contentAlignment = textAlignment
            ) {
                // The top padding is 10 dp, against 8 dp around the icon, so the first line of
                // text starts 2 dp lower than the icon's padded edge.
                Text(
                    modifier = Modifier.padding(start = 0.dp, top = 10.dp, end = 8.dp, bottom = 8.dp),
                    text = text,
                    color = ColorPalette.basicOnBgPrimary,
                    fontWeight = FontWeight.W400,
                    style = velrefenTypography.body2
                )
            }
        }
    }
}

// </tag>

@Preview(showSystemUi = true, showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun InfoMessageOneLinePreview() {
    // Wraps the previews in the app theme so the shapes and typography resolve as they would in
    // the app.
    VelrefenTheme {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // This call uses the default alignments, which place the icon and text at the top.
            InfoMessage(
                modifier = Modifier.fillMaxWidth(),
                text = "Lorem Ipsum"
            )

            InfoMessage(
                modifier = Modifier.fillMaxWidth(),
                text = "Lorem Ipsum",
                imageAlignment = Alignment.Center,
                textAlignment = Alignment.Center,
                verticalAlignment = Alignment.CenterVertically
            )

            InfoMessage(
                modifier = Modifier.fillMaxWidth(),
                text = "Lorem Ipsum",
                imageAlignment = Alignment.BottomStart,
                textAlignment = Alignment.BottomStart,
                verticalAlignment = Alignment.Bottom
            )
        }
    }
}

/**
 * This preview repeats the same three alignment setups, but with text long enough to wrap. That
 * makes the Row taller than the icon, so the vertical alignment becomes visible.
 */
@Preview(showSystemUi = true, showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun InfoMessageSeveralLinePreview() {
    VelrefenTheme {
        
        Card(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth()
        ) {
            // The text only needs to span several lines, and its content carries no meaning.
            val longText = "Lorem Ipsum is simply dummy text of the printing and typesetting industry. Lorem Ipsum has been the industry's standard dummy text ever since the 1500s, when an unknown printer took a galley of type and scrambled it to make a type specimen book. It has survived not only five centuries, but also the leap into electronic typesetting, remaining essentially unchanged. It was popularised in the 1960s with the release of Letraset sheets containing Lorem Ipsum passages, and more recently with desktop publishing software like Aldus PageMaker including versions of Lorem Ipsum."
            Column(modifier = Modifier.padding(16.dp)) {
                InfoMessage(
                    modifier = Modifier.fillMaxWidth(),
                    text = longText
                )

                // The spacer separates the stacked messages, since this Column sets no arrangement
                // spacing.
                Spacer(modifier = Modifier.size(16.dp))

                InfoMessage(
                    modifier = Modifier.fillMaxWidth(),
                    text = longText,
                    imageAlignment = Alignment.Center,
                    textAlignment = Alignment.Center,
                    verticalAlignment = Alignment.CenterVertically
                )

                Spacer(modifier = Modifier.size(16.dp))

                InfoMessage(
                    modifier = Modifier.fillMaxWidth(),
                    text = longText,
                    imageAlignment = Alignment.BottomStart,
                    textAlignment = Alignment.BottomStart,
                    verticalAlignment = Alignment.Bottom
                )
            }
        }
    }
}
