/*
 * Draws a read-only row styled like a text field: a card with a Material 3 indicator line, the
 * given text on the left and a tinted arrow icon on the right. One interaction source is shared by
 * the indicator line and the arrow's click handler, so pressing the arrow drives the line's state.
 * Only the arrow calls onClicked; taps on the text do nothing. A preview shows it inside the app
 * theme.
 */
package ru.velrefen.modern.ui.components.textfields

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.velrefen.R
import ru.velrefen.modern.ui.components.cards.BaseCard
import ru.velrefen.modern.ui.theme.VelrefenM3Colors
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DropDownTextField(modifier: Modifier = Modifier, text: String, onClicked: () -> Unit) {
    // remember keeps the same source across recompositions; a new one each time would lose the
    // press state the indicator line reads.
    val interactionSource = remember { MutableInteractionSource() }
    BaseCard(
        modifier = with(TextFieldDefaults) {
            // The caller's modifier comes first, so full width and the indicator line are added
            // after its own settings.
            modifier
                .fillMaxWidth()
                .indicatorLine(
                    enabled = true,
                    isError = false,
                    interactionSource = interactionSource,
                    colors = VelrefenM3Colors.textFieldColors()
                )
        }
    ) {
        Row(horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            // Weight 1f gives the text all width left beside the fixed 48 dp arrow box, so long
            // text wraps instead of pushing the arrow out.
            BaseText(
                text = text,
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 12.dp)
                    .padding(vertical = 12.dp),
                textAlign = TextAlign.Start,
                style = velrefenTypography.body1
            )
            Box(modifier = Modifier.size(48.dp), contentAlignment = Alignment.Center) {
                // With indication null no ripple is drawn, so the indicator line is the only press
                // feedback.
                Image(
                    painter = painterResource(id = R.drawable.ic_arrow_bottom),
                    contentDescription = "arrow",
                    modifier = Modifier
                        .clip(CircleShape)
                        .clickable(interactionSource = interactionSource, indication = null, onClick = { onClicked() }),
                    colorFilter = ColorFilter.tint(VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary)
                )
            }
        }
    }
}

@Preview
@Composable
private fun CheckboxTextFieldPreview() {
    // The empty lambda makes the arrow do nothing in the preview.
    VelrefenTheme {
        DropDownTextField(text = "hfiofef") {

        }
    }
}
