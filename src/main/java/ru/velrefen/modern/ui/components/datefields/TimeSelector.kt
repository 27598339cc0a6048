/*
 * Renders a full-width, clickable labeled text field that opens a time picker on tap and passes
 * the picked hour and minute to an OnTimeSelectListener. It works like DateTimeSelector without
 * the date step. The shown timeText stays whatever the caller passes until the caller recomposes
 * with a new value.
 */
package ru.velrefen.modern.ui.components.datefields

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity

import ru.velrefen.helpers.DatesHelper
import ru.velrefen.modern.ui.components.textfields.LabelTextField
import ru.velrefen.modern.ui.theme.VelrefenM3Colors
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

@Composable
fun TimeSelector(
    modifier: Modifier = Modifier,
    activity: FragmentActivity,
    timeText: String,
    placeholderText: String = "",
    labelText: String = "",
    isError: Boolean,
    onTimeSelectListener: OnTimeSelectListener
) {
    // The caller's modifier goes on this Column, while the click handler stays on the inner field.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(13.dp),
        horizontalAlignment = Alignment.Start
    ) {
        LabelTextField(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // The picker callback's first argument is ignored, and only the hour and
                    // minute reach the listener, passed by name to match its parameters.
                    DatesHelper.showTimePicker(activity) { _, hour, minute ->
                        onTimeSelectListener.onTimeSelect(hour = hour, minute = minute)
                    }
                },
            colors = VelrefenM3Colors.dateSelectorColors(
                textColor = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary
            ),
            value = timeText,
            label = labelText,
            placeholder = placeholderText,
            readOnly = false,
            isError = isError
        )
    }
}
