/*
 * Renders a meter card with Compose. CardMeter puts a full-width LazyColumn inside a Card that
 * uses the medium theme shape. The list body comes from CardMeterCardMeterClosure1x1x1, which is
 * built from all nine card values and cached with remember. Meter, MeterData and Buttons are
 * separate composables for the title and number, the two labelled dates, and the two action
 * buttons. Each of them applies the same 16 dp start, end and bottom padding, so they line up when
 * stacked. Meter resolves its image and name from Android resource IDs during composition, while
 * the number and dates arrive as ready-made strings.
 */
package ru.velrefen.modern.ui.components.cards

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ru.velrefen.R
import ru.velrefen.modern.ui.components.buttons.ButtonPrimary
import ru.velrefen.modern.ui.components.buttons.ButtonSecondary
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenShapes
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

@Composable
fun CardMeter(
    textAddress: String,
    imageMeter: Int,
    textMeterName: Int,
    textNumberMeter: String,
    textDateVerificationMeter: String,
    textDateMeterEdit: String,
    textMeterStatus: String,
    historyButtonClick: () -> Unit,
    enterButtonClick: () -> Unit
) {
    Card(
        shape = velrefenShapes.medium
    ) {
        // The list content is rebuilt only when one of the card values changes
        val content = remember(
            textAddress,
            imageMeter,
            textMeterName,
            textNumberMeter,
            textDateVerificationMeter,
            textDateMeterEdit,
            textMeterStatus,
            historyButtonClick,
            enterButtonClick
        ) {
            // The click lambdas are remember keys too. A caller that creates new handler instances
            // on every recomposition therefore also causes this content to be rebuilt each time.
            CardMeterCardMeterClosure1x1x1(
                textAddress,
                imageMeter,
                textMeterName,
                textNumberMeter,
                textDateVerificationMeter,
                textDateMeterEdit,
                textMeterStatus,
                historyButtonClick,
                enterButtonClick
            )
        }
        // The cached lambda is passed as the LazyListScope content. fillMaxWidth makes the list
        // span the card's full width.
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            content = content
        )
    }
}

@Composable
fun Meter(imageMeter: Int, textMeterName: Int, textNumberMeter: String) {
    Column(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Padding applied after size is taken out of the 24 dp box. This leaves 18 dp of width
            // (24 - 6) and 20 dp of height (24 - 4) for the icon itself.
            Image(
                painter = painterResource(id = imageMeter),
                contentDescription = "imageMeter",
                modifier = Modifier
                    .size(24.dp, 24.dp)
                    .padding(end = 6.dp, top = 4.dp)
            )
            // fillMaxWidth(1f) gives the name whatever row width the icon leaves. Only size, style
            // and weight are copied from h2, so other h2 attributes such as line height are not
            // applied.
            Text(
                modifier = Modifier.fillMaxWidth(1f),
                text = stringResource(id = textMeterName),
                fontSize = velrefenTypography.h2.fontSize,
                fontStyle = velrefenTypography.h2.fontStyle,
                fontWeight = velrefenTypography.h2.fontWeight
            )
        }
        Text(
            text = textNumberMeter,
            fontSize = velrefenTypography.body1.fontSize,
            fontStyle = velrefenTypography.body1.fontStyle,
            fontWeight = velrefenTypography.body1.fontWeight
        )
    }
}

@Composable
fun MeterData(textDateVerificationMeter: String, textDateMeterEdit: String) {
    Column(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // SpaceBetween pushes the label to the start edge and the value to the end edge.
        // TextAlign.End keeps the value right-aligned if it wraps onto a second line.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // The label color is read from the SDK configuration palette, while the value text
            // keeps the default color. This gives the two-tone label/value look that is repeated
            // in the second row.
            Text(
                text = stringResource(id = R.string.counter_screen_verification),
                color = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary,
            )
            Text(
                text = textDateVerificationMeter,
                textAlign = TextAlign.End
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = stringResource(id = R.string.counter_screen_meter_input_title),
                color = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary,
            )
            Text(
                text = textDateMeterEdit,
                textAlign = TextAlign.End
            )
        }
    }
}

@Composable
fun Buttons(
    historyButtonClick: () -> Unit,
    enterButtonClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both boxes have weight 1f, so they split the padded row equally. On a 360 dp wide row,
        // each box is (360 - 32) / 2 = 164 dp wide.
        Box(
            modifier = Modifier
                .weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            // The end padding here and the start padding on the primary button add up to a 16 dp
            // gap between the buttons. On a 360 dp row, each button is 164 - 8 = 156 dp wide.
            ButtonSecondary(
                Modifier
                    .fillMaxWidth()
                    .padding(end = 8.dp),
                stringResource(id = R.string.counter_screen_history),
                onClick = historyButtonClick
            )
        }
        Box(
            modifier = Modifier
                .weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            ButtonPrimary(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 8.dp),
                stringResource(id = R.string.counter_screen_input_meters),
                onClick = enterButtonClick
            )
        }
    }
}

/**
 * Shows only MeterData inside the app theme, using two sample date strings.
 */
@Composable
private fun CardMeterPreview() {
    VelrefenTheme {
        MeterData(
            textDateVerificationMeter = "01.01.2030",
            textDateMeterEdit = "01.01.2024"
        )
    }
}
