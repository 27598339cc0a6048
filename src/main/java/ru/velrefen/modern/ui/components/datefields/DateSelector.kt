/*
 * Two composable overloads draw read-only date fields that open a date picker when tapped and pass
 * the chosen year, month and day to an OnDateSelectListener. The first stacks a date field over a
 * time field. Its picker is built from the item's time slots, and the time field only reports the
 * tap to the caller. The second shows one labelled field whose picker can be given a minimum-date
 * flag. Neither field edits its own text, so the caller must update dateText or timeText from the
 * callbacks for the shown value to change.
 */
package ru.velrefen.modern.ui.components.datefields

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import ru.velrefen.App
import ru.velrefen.R
import ru.velrefen.app.screens.requests.new_request.DatePickerDialogHelper
import ru.velrefen.app.screens.requests.new_request.view_holders.DateTimeItem
import ru.velrefen.helpers.DatesHelper
import ru.velrefen.modern.ui.components.textfields.CustomTextField
import ru.velrefen.modern.ui.components.textfields.LabelTextField
import ru.velrefen.modern.ui.theme.VelrefenM3Colors
import ru.velrefen.modern.ui.theme.velrefenTextFieldShapes
import ru.velrefen.sdk.core.VelrefenSdkConfigManager.ColorPalette

@Composable
fun DateSelector(
    modifier: Modifier,
    activity: FragmentActivity,
    item: DateTimeItem,
    dateText: String,
    timeText: String,
    onTimeSelectorClick: () -> Unit,
    onDateSetListener: OnDateSelectListener,
) {
    // Labels come from the application-wide context rather than the composition's resources.
    val dateRequest = App.context.getString(R.string.date_request)
    val timeRequest = App.context.getString(R.string.time_request)

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // enabled = false blocks typing and the clickable modifier opens the picker instead. The
        // empty onValueChange means the field never changes dateText itself.
        TextField(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // The item's time slots go to the picker helper. The picker view argument is
                    // ignored, and the date triple reaches the listener unchanged.
                    DatePickerDialogHelper.showDatePicker(activity, item.getTimeSlots())
                    { _, year, month, dayOfMonth ->
                        onDateSetListener.onDateSelect(year, month, dayOfMonth)
                    }
                },
            onValueChange = {},
            value = dateText,
            placeholder = null,
            label = { Text(text = dateRequest) },
            trailingIcon = null,
            shape = velrefenTextFieldShapes.medium,
            colors = VelrefenM3Colors.textFieldColors(
                textColor = ColorPalette.basicOnBgPrimary,
                labelColor = ColorPalette.basicOnBgSecondary
            ),
            enabled = false,
        )
        // This overload sets its gap with an explicit spacer, while the second overload uses
        // spacedBy.
        Spacer(modifier = Modifier.height(8.dp))
        CustomTextField(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // Time picking is left wholly to the caller; this field only signals the tap.
                    onTimeSelectorClick()
                },
            onValueChange = {},
            value = timeText,
            label = timeRequest,
            enabled = false,
            colors = VelrefenM3Colors.textFieldColors(
                textColor = ColorPalette.basicOnBgPrimary,
                labelColor = ColorPalette.basicOnBgSecondary
            ),
            shape = velrefenTextFieldShapes.medium
        )
    }
}

/**
 * Unlike the first overload, this takes no DateTimeItem, has no time field, and gives defaults for
 * the modifier, placeholder, label and minimum-date flag.
 */
@Composable
fun DateSelector(
    modifier: Modifier = Modifier,
    activity: FragmentActivity,
    dateText: String,
    placeholderText: String = "",
    labelText: String = "",
    withMinDate: Boolean = false,
    isError: Boolean,
    onDateSetListener: OnDateSelectListener,
) {
    // With a single child, spacedBy(13.dp) adds no visible space.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(13.dp),
        horizontalAlignment = Alignment.Start
    ) {
        LabelTextField(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // withMinDate goes to DatesHelper instead of time slots, and the listener gets
                    // the same year, month and day triple as in the first overload.
                    DatesHelper.showDatePicker(activity, withMinDate)
                    { _, year, month, dayOfMonth ->
                        onDateSetListener.onDateSelect(year, month, dayOfMonth)
                    }
                },
            value = dateText,
            label = labelText,
            placeholder = placeholderText,
            isError = isError,
            enabled = false,
            colors = VelrefenM3Colors.dateSelectorColors(
                textColor = ColorPalette.basicOnBgPrimary,
            ),
        )
    }
}
