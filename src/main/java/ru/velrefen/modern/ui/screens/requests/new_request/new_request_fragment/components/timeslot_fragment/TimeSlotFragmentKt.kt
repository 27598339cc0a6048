/*
 * Renders the date-and-time part of a new request form from a three-way state: a loaded form, a
 * loading placeholder, or nothing at all. TimeSlotFragment picks the variant from the state. The
 * loaded variant shows a bold heading and two non-editable fields, and it only forwards taps to
 * the caller's callbacks. The caller must open its own pickers and pass the chosen text back in a
 * new Loaded state. A preview shows the loaded variant inside the app theme.
 */
package ru.velrefen.modern.ui.screens.requests.new_request.new_request_fragment.components.timeslot_fragment

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.velrefen.R
import ru.velrefen.modern.ui.components.loading.CardLoading
import ru.velrefen.modern.ui.components.textfields.LabelTextField
import ru.velrefen.modern.ui.theme.VelrefenM3Colors
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenTextFieldShapes
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

@Composable
fun TimeSlotFragment(
    modifier: Modifier = Modifier,
    state: TimeSlotFragmentState,
    onDateSelectorClick: () -> Unit,
    onTimeSelectorClick: () -> Unit,
) {
    // Gone draws nothing, so the block takes up no space in the surrounding layout.
    when (state) {
        is TimeSlotFragmentState.Loaded -> TimeSlotFragmentLoaded(
            modifier = modifier,
            loaded = state,
            onDateSelectorClick = onDateSelectorClick,
            onTimeSelectorClick = onTimeSelectorClick,
        )

        is TimeSlotFragmentState.Loading -> TimeSlotFragmentLoading(modifier = modifier)

        is TimeSlotFragmentState.Gone -> Unit
    }
}

@Composable
internal fun TimeSlotFragmentLoaded(
    modifier: Modifier = Modifier,
    loaded: TimeSlotFragmentState.Loaded,
    onDateSelectorClick: () -> Unit,
    onTimeSelectorClick: () -> Unit,
) {
    // The 8.dp spacing is the same as in the loading variant, so rows keep their spacing when the
    // state switches.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            text = stringResource(R.string.request_date),
            style = velrefenTypography.body1,
            color = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary,
            fontWeight = FontWeight.Bold,
        )

        // The field gets enabled = false and the tap is handled by the clickable modifier, so the
        // date text changes only through onDateSelectorClick and a new state. The error is shown
        // only when the form is flagged and this field is empty.
        LabelTextField(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onDateSelectorClick),
            value = loaded.dateText,
            enabled = false,
            label = stringResource(R.string.date_request),
            isError = loaded.isError && loaded.dateText.isEmpty(),
            colors = VelrefenM3Colors.textFieldColors(
                textColor = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary,
            ),
        )

        // Works like the date field. For example, isError true with dateText "05.05.2021" and
        // timeText "" marks only this time field as an error.
        LabelTextField(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onTimeSelectorClick),
            value = loaded.timeText,
            enabled = false,
            label = stringResource(R.string.time_request),
            isError = loaded.isError && loaded.timeText.isEmpty(),
            colors = VelrefenM3Colors.textFieldColors(
                textColor = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary,
            ),
        )
    }
}

@Composable
fun TimeSlotFragmentLoading(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Draws one placeholder card per field, each with a fixed 53.dp height and the medium
        // text-field shape.
        repeat(2) {
            CardLoading(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(53.dp),
                shape = velrefenTextFieldShapes.medium,
            )
        }
    }
}

@Preview
@Composable
private fun TimeSlotFragmentLoadedPreview() {
    VelrefenTheme {
        // isError is false here, so the preview shows neither field in the error state.
        TimeSlotFragmentLoaded(
            modifier = Modifier,
            loaded = TimeSlotFragmentState.Loaded(
                dateText = "05.05.2021",
                timeText = "12:00 - 13:00",
                isError = false,
            ),
            onDateSelectorClick = {},
            onTimeSelectorClick = {},
        )
    }
}
