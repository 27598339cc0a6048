/*
 * Renders a full-width, clickable labeled text field that opens a date picker and then a time
 * picker on tap. It hands the five picked values to an OnDateTimeSelectListener in one call. The
 * text, label, placeholder and error state all come from the caller, and nothing here stores the
 * selection. The field keeps showing the old dateText until the caller recomposes with a new
 * value.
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

/**
 * isError only changes the field's styling; the selector itself never checks the picked date or
 * time.
 */
@Composable
fun DateTimeSelector(
    modifier: Modifier = Modifier,
    activity: FragmentActivity,
    dateText: String,
    placeholderText: String = "",
    labelText: String = "",
    isError: Boolean,
    onDateTimeSetListener: OnDateTimeSelectListener
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(13.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The click handler sits on this field's own Modifier, while the caller's modifier is
        // applied only to the outer Column, so caller modifiers never replace the tap behaviour.
        LabelTextField(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // Pick the date first, then the time, and report both together
                    DatesHelper.showDatePicker(activity) { _, year, monthOfYear, dayOfMonth ->
                        DatesHelper.showTimePicker(activity) { _, hours, minutes ->
                            onDateTimeSetListener.onDateTimeSelect(
                                year = year,
                                monthOfYear = monthOfYear,
                                dayOfMonth = dayOfMonth,
                                hours = hours,
                                minutes = minutes
                            )
                        }
                    }
                },
            colors = VelrefenM3Colors.dateSelectorColors(
                textColor = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary
            ),
            value = dateText,
            label = labelText,
            placeholder = placeholderText,
            readOnly = false,
            isError = isError
        )
    }
}
