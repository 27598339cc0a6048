/*
 * Shows the payment basis name as secondary text, a 20dp loading line while it loads, or nothing
 * when gone.
 */
package ru.velrefen.modern.ui.screens.payments.pay_screen.components.payment_basis_fragment

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import ru.velrefen.modern.ui.components.loading.TextLineLoading
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * The basis (service) the payment is made for.
 */
@Composable
fun PaymentBasisFragment(
    paymentBasisFragmentState: PaymentBasisFragmentState,
    modifier: Modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
) {
    // The placeholder and the text share the caller's modifier, by default full width with 16dp
    // side padding, so both take the same place. basisName is turned into text with
    // LocalContext.current.
    when (paymentBasisFragmentState) {
        is PaymentBasisFragmentState.Gone -> {}
        is PaymentBasisFragmentState.Loading -> TextLineLoading(modifier = modifier, height = 20.dp)
        is PaymentBasisFragmentState.Loaded -> Text(
            modifier = modifier,
            text = paymentBasisFragmentState.basisName.asString(LocalContext.current),
            color = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary,
        )
    }
}
