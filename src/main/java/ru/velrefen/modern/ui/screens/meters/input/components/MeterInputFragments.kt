/*
 * Two parts of the meter input screen drawn from MeterInputState: the server hint, and a heading
 * over one row per present tariff with its last value and unit.
 */
package ru.velrefen.modern.ui.screens.meters.input.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.velrefen.R
import ru.velrefen.modern.ui.components.textfields.BaseText
import ru.velrefen.modern.ui.screens.meters.common.MeterInputState
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/** The meter's input hint from the server; nothing when it has none. */
@Composable
fun MeterInputPromptFragment(modifier: Modifier? = Modifier, state: MeterInputState) {
    // A blank description, empty or only whitespace, draws nothing, not even an empty text.
    if (state.inputDescription.isBlank()) return
    // A null modifier from the caller falls back to plain Modifier.
    BaseText(
        modifier = modifier ?: Modifier,
        text = state.inputDescription,
        color = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary,
        style = velrefenTypography.body2,
    )
}

/** The last accepted value of each tariff, with the meter's unit. */
@Composable
fun MeterInputPreviouslyValuesFragment(state: MeterInputState, meterUnit: String) {
    // Null tariff states are dropped, keeping the order tariff 1, 2, 3; with none left the heading
    // is skipped too.
    val tariffs = listOfNotNull(state.tariff1State, state.tariff2State, state.tariff3State)
    if (tariffs.isEmpty()) return
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        BaseText(text = stringResource(R.string.counter_screen_indications), style = velrefenTypography.h3)
        tariffs.forEach { tariff ->
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                BaseText(text = tariff.label, style = velrefenTypography.body1)
                // trim drops the trailing space when meterUnit is empty: lastValue 123.4 with unit
                // "" gives "123.4", not "123.4 ".
                BaseText(text = "${tariff.lastValue} $meterUnit".trim(), style = velrefenTypography.body1)
            }
        }
    }
}
