/*
 * Renders the payment settings panel from a PaymentSettingsFragmentState: a loading skeleton, a
 * loaded layout, or nothing for errors and any other state. The loaded branch turns the state's
 * PaymentInfoServiceType into a localized heading and passes it, along with the auto-payment flag
 * and the caller's onEvent, to PaymentSettingsFragmentLoaded. That layout shows up to two buttons,
 * and each click is reported back only as a PaymentSettingsScreenEvent, so whoever supplies
 * onEvent decides what happens next. The loading variant repeats the same paddings and spacing, so
 * the skeleton fills the space the loaded content will take.
 */
package ru.velrefen.modern.ui.screens.payments.payment_settings.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.velrefen.R
import ru.velrefen.domain.model.PaymentInfoServiceType
import ru.velrefen.helpers.BuildConfigHelper
import ru.velrefen.modern.ui.components.loading.TextLineLoading
import ru.velrefen.modern.ui.screens.payments.payment_settings.PaymentSettingsScreenEvent
import ru.velrefen.modern.ui.screens.profile.components.ButtonProfileScreen
import ru.velrefen.modern.ui.screens.profile.components.ButtonProfileScreenLoading
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

@Composable
fun PaymentSettingsFragment(
    state: PaymentSettingsFragmentState,
    onEvent: (PaymentSettingsScreenEvent) -> Unit
) {
    // Error produces no UI at all, and the trailing else does the same for any other state
    // subtype.
    when (state) {
        is PaymentSettingsFragmentState.Error -> {}
        is PaymentSettingsFragmentState.Loaded -> PaymentSettingsFragmentLoaded(
            isAutoPaymentAvailable = state.isAutoPaymentAvailable,
            paymentType = when (state.paymentType) {
                PaymentInfoServiceType.REPAIR, PaymentInfoServiceType.BULK_REPAIR_PAYMENT -> stringResource(
                    R.string.summary_settings_repair_title
                )

                PaymentInfoServiceType.UTILITIES,
                PaymentInfoServiceType.UTILITIES_WITH_INSURANCE,
                PaymentInfoServiceType.BULK_UTILITIES_PAYMENT -> stringResource(R.string.summary_settings_utilities_title)

                PaymentInfoServiceType.BULK_TOTAL_PAYMENT -> stringResource(R.string.summary_settings_total_title)

                else -> ""
            }, onEvent = onEvent
        )

        is PaymentSettingsFragmentState.Loading -> PaymentSettingsFragmentLoading()

        else -> {}
    }
}

@Composable
fun PaymentSettingsFragmentLoaded(
    isAutoPaymentAvailable: Boolean,
    paymentType: String,
    onEvent: (PaymentSettingsScreenEvent) -> Unit
) {
    // The outer padding of 16dp horizontal and 24dp vertical matches
    // PaymentSettingsFragmentLoading and has to change together with it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                horizontal = 16.dp,
                vertical = 24.dp
            )
    ) {
        Text(
            text = paymentType,
            color = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary,
            style = velrefenTypography.h1
        )

        Spacer(Modifier.height(16.dp))

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Both buttons are optional, so this column may hold zero, one or two entries, and the
            // 12dp spacing applies only between the buttons actually shown.
            if (isAutoPaymentAvailable) {
                ButtonProfileScreen(
                    title = stringResource(R.string.summary_settings_autopayment_title),
                    painter = {
                        Icon(
                            painter = painterResource(R.drawable.ic_autopayment),
                            contentDescription = null
                        )
                    },
                    onClick = { onEvent(PaymentSettingsScreenEvent.OnAutoPaymentClicked) }
                )
            }

            // This button is shown only when BuildConfigHelper.isMoe() returns true, regardless of
            // what the loaded state contains.
            if (BuildConfigHelper.isMoe()) {
                ButtonProfileScreen(
                    title = stringResource(R.string.summary_settings_receipt_receipts_title),
                    painter = {
                        Icon(
                            painter = painterResource(R.drawable.ic_receipt),
                            contentDescription = null
                        )
                    },
                    onClick = { onEvent(PaymentSettingsScreenEvent.OnReceiptReceiptsClicked) }
                )
            }
        }
    }
}

@Composable
private fun PaymentSettingsFragmentLoading() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp, vertical = 24.dp)
    ) {
        // The placeholder height takes the numeric value of h1's line height as dp, so it follows
        // the same typography the loaded title uses, while the 150dp width is fixed.
        TextLineLoading(
            modifier = Modifier
                .width(150.dp),
            height = velrefenTypography.h1.lineHeight.value.dp
        )

        Spacer(Modifier.height(16.dp))

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Two placeholders are drawn, one for each button the loaded layout can show at most.
            repeat(2) {
                ButtonProfileScreenLoading()
            }
        }
    }
}
