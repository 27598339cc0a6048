/*
 * Draws the date section of a pass request: a label, an optional toggle for a reusable pass, and
 * one or two date pickers. In single mode one picker shows whenDate; in multi-use mode it shows
 * fromDate, and a second picker shows toDate. The composable holds no state. The caller owns the
 * dates and isMultiUsed, receives toggle changes through onReusableClick and date picks through
 * the two listeners, and must recompose with the new values.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity

import ru.velrefen.R
import ru.velrefen.modern.ui.components.datefields.DateSelector
import ru.velrefen.modern.ui.components.datefields.OnDateSelectListener
import ru.velrefen.modern.ui.components.textfields.ToggleText

@Composable
fun NewKppDateFragment(
    modifier: Modifier = Modifier,
    activity: FragmentActivity,
    whenDate: String = "",
    fromDate: String = "",
    toDate: String = "",
    isReusablePassAllowed: Boolean,
    isMultiUsed: Boolean,
    isError: Boolean,
    onReusableClick: (isChecked: Boolean) -> Unit,
    onDateSelectListener: OnDateSelectListener,
    onReusableDateSelectListener: OnDateSelectListener
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        NewKppLabel(name = stringResource(R.string.kpp_screen_date_label))
        Spacer(modifier = Modifier.height(8.dp))
        // Only the toggle depends on isReusablePassAllowed; the second picker below follows
        // isMultiUsed alone.
        if (isReusablePassAllowed) {
            ToggleText(
                modifier = Modifier.scale(0.8f),
                text = stringResource(R.string.request_kpp_many),
                onCheckedChange = onReusableClick,
            )
            Spacer(modifier = Modifier.height(8.dp))
        }
        // Errors are flagged per field: with isError and isMultiUsed both true, an empty fromDate
        // is highlighted while a filled toDate is not.
        DateSelector(
            activity = activity,
            dateText = if (isMultiUsed) fromDate else whenDate,
            labelText = stringResource(
                if (isMultiUsed) R.string.kpp_screen_from_hint else R.string.kpp_screen_when_hint
            ),
            isError = isError && (if (isMultiUsed) fromDate else whenDate).isEmpty(),
            onDateSetListener = onDateSelectListener,
        )
        if (isMultiUsed) {
            Spacer(modifier = Modifier.height(17.dp))
            // This picker reports through onReusableDateSelectListener, so the caller can tell the
            // end date from the start date.
            DateSelector(
                activity = activity,
                dateText = toDate,
                labelText = stringResource(R.string.kpp_screen_to_hint),
                isError = isError && toDate.isEmpty(),
                onDateSetListener = onReusableDateSelectListener,
            )
        }
    }
}
