/*
 * Draws one insurance option as a row with a checkbox beside a label. The label joins the title,
 * the formatted sum and the current currency symbol. The row keeps no checked value of its own: it
 * shows isChecked and passes toggles to onCheckedChange.
 */
package ru.velrefen.modern.features.splitpayments.presentation.ui.components.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.velrefen.app.screens.main.LocalCurrencySymbolProvider
import ru.velrefen.helpers.StringsHelper
import ru.velrefen.modern.ui.components.switchers.BaseCheckBox
import ru.velrefen.modern.ui.components.textfields.BaseText
import ru.velrefen.modern.ui.theme.VelrefenTypography

@Composable
fun InsuranceLine(
    isChecked: Boolean,
    title: String,
    sum: Double,
    onCheckedChange: (Boolean) -> Unit,
) {
    // Read from the composition local, so the symbol is whatever the enclosing screen provides.
    val currencySymbol = LocalCurrencySymbolProvider.current
    // Top alignment keeps the box level with the first line when the label wraps.
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        BaseCheckBox(
            modifier = Modifier
                .size(24.dp),
            checked = isChecked,
            onCheckedChange = onCheckedChange
        )
        // Gives a label such as title, price and symbol joined by single spaces; StringsHelper
        // does the price formatting.
        BaseText(
            text = "$title ${StringsHelper.getComposeFormattedPrice(sum)} $currencySymbol",
            style = VelrefenTypography.body1
        )
    }
}
