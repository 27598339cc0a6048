/*
 * Draws a single-line tab title as a full-width, 52 dp tall row with its text in h1 style. The
 * text is centred vertically and aligned to the start edge.
 */
package ru.velrefen.modern.ui.screens.payments.smartbill.components.smartbillpaymentinfofragment.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.velrefen.modern.ui.components.textfields.BaseText
import ru.velrefen.modern.ui.theme.velrefenTypography

@Composable
fun SmartBillTabTitle(modifier: Modifier = Modifier, text: String) {
    // The caller's modifier comes first, and the fixed height and full width are chained after it.
    Box(
        modifier = modifier
            .height(52.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.CenterStart,
        content = {
            BaseText(
                text = text,
                style = velrefenTypography.h1
            )
        }
    )
}
