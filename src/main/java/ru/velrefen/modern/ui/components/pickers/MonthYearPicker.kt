/*
 * Shows a month-and-year picker from the ComposeCalendar library, centred over a background that
 * fills the available space, and reports the result through two callbacks. A confirmed date goes
 * to onSuccess, and a cancel goes to onCanceled.
 */
package ru.velrefen.modern.ui.components.pickers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.dt.composedatepicker.ComposeCalendar
import com.dt.composedatepicker.SelectDateListener

import java.util.Calendar
import java.util.Date
import java.util.Locale

import ru.velrefen.R
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * A null maxDate means the calendar is capped by the fallback date built below.
 */
@Composable
fun MonthYearPicker(
    maxDate: Date? = null,
    onSuccess: (Date) -> Unit,
    onCanceled: () -> Unit,
){
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary),
        contentAlignment = Alignment.Center,
    ) {
        // The inner box gives the calendar the full width minus 16 dp on each side, with 24 dp
        // above and below.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 24.dp),
            contentAlignment = Alignment.Center,
        ) {
            // Fallback upper bound when no max date is given
            val calendar = Calendar.getInstance().apply {
                set(Calendar.YEAR, 2099)
                set(Calendar.MONTH, 12)
            }
            // The fallback date is rebuilt on every recomposition and keeps the current day and
            // time, because only its year and month are overwritten. The locale is built from the
            // string in LocalSettingsHelper.currentLocale.
            ComposeCalendar(
                maxDate = maxDate ?: calendar.time,
                locale = Locale(LocalSettingsHelper.currentLocale),
                title = stringResource(id = R.string.picker_month_year_title),
                listener = object : SelectDateListener {
                    override fun onDateSelected(date: Date) {
                        // The selected date is passed on unchanged.
                        onSuccess(date)
                    }

                    override fun onCanceled() {
                        // Inside this object, onCanceled resolves to the function-typed parameter,
                        // not to this override, so the call forwards to the caller and does not
                        // recurse.
                        onCanceled.invoke()
                    }
                },
                accentColor = VelrefenSdkConfigManager.ColorPalette.basicBgAccent,
                cancelText = stringResource(id = R.string.cancel),
                btnText = stringResource(id = R.string.ok),
            )
        }
    }
}
