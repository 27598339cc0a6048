/*
 * Draws a date field: a bold label above a date selector. The selector's date text comes from the
 * item's time slot, and its time text is read from shared mutable state. Date picks go unchanged
 * to the caller's three-argument callback.
 */
package ru.velrefen.modern.ui.screens.services.service_info.components

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity

import ru.velrefen.App
import ru.velrefen.R
import ru.velrefen.app.screens.requests.new_request.view_holders.DateTimeItem
import ru.velrefen.helpers.DatesHelper
import ru.velrefen.modern.ui.components.datefields.DateSelector
import ru.velrefen.modern.ui.components.datefields.OnDateSelectListener
import ru.velrefen.modern.ui.components.textfields.BaseText
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

@Composable
fun Calendar(
    modifier: Modifier,
    activity: FragmentActivity,
    dateTimeItem: DateTimeItem,
    timeText: MutableState<String>,
    onTimeSelectorClick: Function0<Unit>,
    onDateSelect: Function3<Int, Int, Int, Unit>
) {
    val slot = dateTimeItem.getDatesTimeSlot()
    // If the slot or its date is missing, or the helper returns null, the date text falls back to
    // an empty string.
    val date: String = DatesHelper.getDateRequest(slot?.date) ?: ""
    BaseText(
        text = App.context.getString(R.string.request_date)!!,
        modifier = modifier.defaultMinSize(1.dp),
        color = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary,
        style = velrefenTypography.body1,
        fontWeight = FontWeight.W600
    )
    // Reading timeText.value during composition means a change to that state recomposes the
    // selector with the new time.
    DateSelector(
        modifier = modifier,
        activity = activity,
        item = dateTimeItem,
        dateText = date,
        timeText = timeText.value,
        onTimeSelectorClick = onTimeSelectorClick,
        onDateSetListener = object : OnDateSelectListener {
            // Adapts the listener interface to the plain function type and passes year, month and
            // day in the order received.
            override fun onDateSelect(year: Int, monthOfYear: Int, dayOfMonth: Int) {
                onDateSelect.invoke(year, monthOfYear, dayOfMonth)
            }
        }
    )
}
