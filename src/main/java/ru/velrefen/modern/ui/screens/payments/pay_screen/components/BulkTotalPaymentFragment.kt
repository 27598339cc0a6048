/*
 * Draws a fixed two-line heading for the bulk total payment: a bold label over a regular title,
 * both from string resources, with no inputs or state. A preview renders it inside the app theme.
 */
package ru.velrefen.modern.ui.screens.payments.pay_screen.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.velrefen.R
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenTypography

@Composable
fun BulkTotalPaymentFragment() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // W600 weight sets the label apart from the title below, which shares the body1 style.
        Text(
            text = stringResource(R.string.configuration_item),
            fontWeight = FontWeight.W600,
            style = velrefenTypography.body1
        )
        Text(
            text = stringResource(R.string.payment_screen_bulk_title),
            style = velrefenTypography.body1
        )
    }
}

@Preview
@Composable
private fun BulkTotalPaymentFragmentPreview() {
    VelrefenTheme {
        BulkTotalPaymentFragment()
    }
}
