// Stand-in for the compose-date-picker widget (com.dt.composedatepicker, JitPack only, not served by
// the registry): only the members this app calls. A month and year picker up to maxDate; its buttons
// are the library's own CalendarBottom, which the tree holds.
package com.dt.composedatepicker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

interface SelectDateListener {
    fun onDateSelected(date: Date)
    fun onCanceled()
}

@Composable
fun ComposeCalendar(
    maxDate: Date,
    locale: Locale,
    title: String,
    listener: SelectDateListener,
    accentColor: Color,
    cancelText: String,
    btnText: String,
) {
    var month by remember { mutableStateOf(Calendar.getInstance().apply { time = minOf(Date(), maxDate) }) }
    fun shift(field: Int, by: Int) {
        val next = (month.clone() as Calendar).apply { add(field, by) }
        if (!next.time.after(maxDate)) month = next
    }
    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(text = title, fontSize = 18.sp)
        listOf(Calendar.MONTH to "LLLL", Calendar.YEAR to "yyyy").forEach { (field, pattern) ->
            Row(horizontalArrangement = Arrangement.spacedBy(24.dp)) {
                Text(text = "<", color = accentColor, modifier = Modifier.clickable { shift(field, -1) })
                Text(text = SimpleDateFormat(pattern, locale).format(month.time))
                Text(text = ">", color = accentColor, modifier = Modifier.clickable { shift(field, 1) })
            }
        }
        Row(modifier = Modifier.height(48.dp)) {
            CalendarBottom(
                onPositiveClick = { listener.onDateSelected(month.time) },
                onCancelClick = { listener.onCanceled() },
                themeColor = accentColor,
                negativeButtonTitle = cancelText,
                positiveButtonTitle = btnText,
                buttonTextSize = 14.sp,
            )
        }
    }
}
