/*
 * Provides two composables for one payment history entry. The loaded card lays out already
 * formatted strings in a column, and a 120 dp card placeholder stands in while the entry loads.
 * The loaded card does no formatting of its own: callers pass every value as text. Its only
 * action, the repeat button, calls onRepeatClick.
 */
package ru.velrefen.modern.ui.screens.payments.payment_info.components.history_tab.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.velrefen.R

import ru.velrefen.modern.ui.components.loading.CardLoading
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * One payment of the history: month and sum, service, insurance part, date and status, and a repeat action.
 */
@Composable
fun PayHistoryCardLoaded(
    monthWithSum: String,
    sum: String,
    title: String,
    totalSum: String,
    insurance: String,
    creationDate: String,
    status: String,
    onRepeatClick: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        // Month and sum are joined with two spaces on one primary-colour line.
        Text(text = "$monthWithSum  $sum", color = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary)
        Text(text = title, color = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary)
        // Total and insurance share one secondary-colour line, written as "total / insurance".
        Text(text = "$totalSum / $insurance", color = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary)
        Text(text = "$creationDate  $status", color = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary)
        // The button label comes from resources and uses the link colour, so it reads as an action
        // rather than data.
        TextButton(onClick = onRepeatClick) { Text(text = stringResource(R.string.repeat_payment), color = VelrefenSdkConfigManager.ColorPalette.basicOnBgLink) }
    }
}

/**
 * The placeholder is full width with a fixed 120 dp height, not one measured from the loaded card.
 */
@Composable
fun PayHistoryCardLoading() {
    CardLoading(modifier = Modifier.fillMaxWidth().height(120.dp))
}
