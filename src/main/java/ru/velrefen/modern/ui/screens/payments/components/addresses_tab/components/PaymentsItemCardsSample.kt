/*
 * Sample that draws PaymentsItemCards for one literal address and a two-entry map keyed by service
 * type. Each entry comes from run on a fresh PaymentInfo: the block sets serviceType and balance,
 * then yields a key-to-PaymentType pair holding that same PaymentInfo. The six callbacks are
 * singleton objects that take no action.
 */
package ru.velrefen.modern.ui.screens.payments.components.addresses_tab.components

import androidx.compose.runtime.Composable
import kotlin.collections.mapOf
import kotlin.to
import ru.velrefen.domain.model.PaymentInfo
import ru.velrefen.domain.model.PaymentInfoServiceType
import ru.velrefen.domain.model.PaymentType

@Composable
internal fun PaymentsItemCardsSample() {
    // The keys UTILITIES and REPAIR are distinct. With mapOf, a repeated key would keep only the
    // later entry. Both entries share serviceNumber "123456789".
    PaymentsItemCards(
        address = "Тестовая, 12/3",
        paymentsInfo = mapOf(
            PaymentInfo(PaymentInfoServiceType.UTILITIES).run {
                serviceType = PaymentInfoServiceType.UTILITIES
                // Both balances are negative: -8156.00 for UTILITIES here and -1000.00 for REPAIR
                // below.
                balance = -8156.00
                // The last expression of run is its result, so this pair becomes the map entry.
                // Here this is the PaymentInfo filled in just above.
                PaymentInfoServiceType.UTILITIES to PaymentType(
                    serviceNumber = "123456789",
                    canAutomaticPayment = true,
                    automaticSeize = false,
                    paymentInfo = this,
                )
            },
            PaymentInfo(PaymentInfoServiceType.REPAIR).run {
                // mapOf keeps insertion order, so this entry comes after UTILITIES when the map is
                // iterated.
                serviceType = PaymentInfoServiceType.REPAIR
                balance = -1000.00
                // The flags are the reverse of the UTILITIES entry, so across the two entries each
                // flag takes both values.
                PaymentInfoServiceType.REPAIR to PaymentType(
                    serviceNumber = "123456789",
                    canAutomaticPayment = false,
                    automaticSeize = true,
                    paymentInfo = this,
                )
            },
        ),
        onUpdatePaymentsClick = PaymentsItemCardsSampleUpdatePaymentsClick,
        onPaymentClick = PaymentsItemCardsSamplePaymentClick,
        onAutomaticPaymentLongClick = PaymentsItemCardsSampleAutomaticPaymentLongClick,
        onHistoryUpdateClick = PaymentsItemCardsSampleHistoryUpdateClick,
        onAutomaticSeizeChangeClick = PaymentsItemCardsSampleAutomaticSeizeChangeClick,
        onAutomaticPaymentClick = PaymentsItemCardsSampleAutomaticPaymentClick,
    )
}
