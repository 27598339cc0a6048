/*
 * Internal sample composable with no parameters that draws one SmartBillButton, wired to a
 * singleton click object.
 */
package ru.velrefen.modern.ui.screens.payments.components.addresses_tab.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The explicit vertical 0 dp adds no vertical padding, so only the two sides are inset.
 */
@Composable
internal fun SmartBillButtonSample() {
    // Full-width button inset 16 dp on each side; a tap runs the empty SmartBillButtonSampleClick.
    SmartBillButton(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 0.dp),
        onClick = SmartBillButtonSampleClick,
    )
}
