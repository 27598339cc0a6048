package ru.velrefen.modern.ui.screens.payments.components.addresses_tab.components

import androidx.compose.runtime.Composable
import ru.velrefen.domain.model.PaymentInfoServiceType

@Composable
internal fun PaymentsItemCards5() {
    // Fixed utilities card with a positive balance of 3252.02, automatic payment on and automatic
    // seize off. All six handlers are no-ops.
    PaymentsItemCard(
        serviceType = PaymentInfoServiceType.UTILITIES,
        serviceNumber = "123456789",
        balance = 3252.02,
        isAutomaticPayment = true,
        isAutomaticSeize = false,
        onPaymentClick = PaymentsItemCards5Click1,
        onAutomaticPaymentLongClick = PaymentsItemCards5Click2,
        onUpdatePaymentsClick = PaymentsItemCards5Click3,
        onHistoryUpdateClick = PaymentsItemCards5Click4,
        onAutomaticPaymentClick = PaymentsItemCards5Click5,
        onAutomaticSeizeChangeClick = PaymentsItemCards5Click6,
    )
}
