/*
 * Lists the account's tariffs from a three-way state. Loading shows a 120 dp card placeholder,
 * Empty draws nothing, and Loaded builds a lazy column with one row per tariff. Each row puts the
 * name on the left and the value with its unit on the right. A click sends OnTariffClicked with
 * the tariff id to the caller's onEvent.
 */
package ru.velrefen.modern.ui.screens.payments.payment_info.components.formulas_tab

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.velrefen.modern.ui.components.loading.CardLoading
import ru.velrefen.modern.ui.screens.payments.payment_info.PaymentInfoScreenEvent
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * Tariffs of the account; a tariff with a description opens its calculation formula.
 */
@Composable
fun CalculationFormulasTab(
    state: CalculationFormulasTabState,
    onEvent: (PaymentInfoScreenEvent) -> Unit,
) {
    // Empty renders no content at all, not even a message, so the tab area stays blank.
    when (state) {
        is CalculationFormulasTabState.Loading -> CardLoading(modifier = Modifier.fillMaxWidth().padding(16.dp).height(120.dp))
        is CalculationFormulasTabState.Empty -> {}
        is CalculationFormulasTabState.Loaded -> LazyColumn(
            modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Rows are keyed by position, since items gets no key. hasDescription is compared with
            // true, so a null flag leaves the row unclickable, just as false does.
            items(state.tariffsList) { tariff ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp)
                        .clickable(enabled = tariff.hasDescription == true) { onEvent(PaymentInfoScreenEvent.OnTariffClicked(tariff.id)) },
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    // A null name becomes an empty string rather than the text "null".
                    Text(text = tariff.name.orEmpty(), color = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary)
                    // A null value or unit is shown as empty, and the separating space stays. For
                    // example, value 12.5 with a null unit gives "12.5 ".
                    Text(text = "${tariff.value ?: ""} ${tariff.unit.orEmpty()}", color = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary)
                }
            }
        }
    }
}
