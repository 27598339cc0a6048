/*
 * Closed set of smart bill screen actions that a when can match exhaustively; some carry indexes
 * or payment values.
 */
package ru.velrefen.modern.ui.screens.payments.smartbill

sealed class SmartBillScreenEvent {

    data object OnCloseErrorDialog : SmartBillScreenEvent()

    data object OnBackPressed : SmartBillScreenEvent()

    /**
     * Not a data class, so two events with the same index are still unequal.
     */
    class OnDetailsItemClick(val index: Int) : SmartBillScreenEvent()

    class OnRepeatPaymentClick(
        val paymentType: String,
        val sum: String,
    ) : SmartBillScreenEvent()

    data object OnPayClick : SmartBillScreenEvent()

    class OnChipsClick(val chipsNumber: Int) : SmartBillScreenEvent()

    class OnAccrualRuleButtonClick(val index: Int) : SmartBillScreenEvent()
}
