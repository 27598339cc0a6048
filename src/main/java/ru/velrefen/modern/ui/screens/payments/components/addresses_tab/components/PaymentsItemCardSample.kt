/*
 * Sample that draws one PaymentsItemCard from literal values. Each of the six callbacks is its own
 * singleton object in this package, so every recomposition passes the very same instances.
 */
package ru.velrefen.modern.ui.screens.payments.components.addresses_tab.components

import androidx.compose.runtime.Composable
import ru.velrefen.domain.model.PaymentInfoServiceType

/**
 * Arguments are named, so their order here need not follow PaymentsItemCard's parameter order.
 */
@Composable
internal fun PaymentsItemCardSample() {
    // Fixed utilities card with a positive balance of 3252.02, automatic payment on and automatic
    // seize off. All six handlers are no-ops.
    PaymentsItemCard(
        serviceType = PaymentInfoServiceType.UTILITIES,
        serviceNumber = "123456789",
        balance = 3252.02,
        isAutomaticPayment = true,
        isAutomaticSeize = false,
        onPaymentClick = PaymentsItemCardSamplePaymentClick,
        onAutomaticPaymentLongClick = PaymentsItemCardSampleAutomaticPaymentLongClick,
        onUpdatePaymentsClick = PaymentsItemCardSampleUpdatePaymentsClick,
        onHistoryUpdateClick = PaymentsItemCardSampleHistoryUpdateClick,
        onAutomaticPaymentClick = PaymentsItemCardSampleAutomaticPaymentClick,
        onAutomaticSeizeChangeClick = PaymentsItemCardSampleAutomaticSeizeChangeClick,
    )
}
