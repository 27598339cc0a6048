/*
 * One-shot actions the smart bill screen emits: going back, opening an accrual rule for a tariff,
 * or starting a payment.
 */
package ru.velrefen.modern.ui.screens.payments.smartbill

import ru.velrefen.domain.model.PaymentInfo

sealed class SmartBillScreenSideEffect {
    data object NavigateBack : SmartBillScreenSideEffect()
    class NavigateToAccrualRuleScreen(val tariffId: Long) : SmartBillScreenSideEffect()
    /**
     * Unlike OnRepeatPayment, the configuration item id here may be null.
     */
    class OnPayClick(
        val configurationItemId: Long?,
        val paymentInfo: PaymentInfo
    ) : SmartBillScreenSideEffect()
    class OnRepeatPayment(
        val configurationItemId: Long,
        val paymentInfo: PaymentInfo
    ) : SmartBillScreenSideEffect()
}
