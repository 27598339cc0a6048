/*
 * User actions on the receipts screen, sealed so handlers can match every case exhaustively; some
 * carry the clicked receipt, year or balance.
 */
package ru.velrefen.modern.ui.screens.payments.receipts

import ru.velrefen.data.model.PersonalAccountReceipt

sealed class ReceiptsScreenEvent {

    object OnBackPressed : ReceiptsScreenEvent()

    object OnHideErrorDialog : ReceiptsScreenEvent()

    object OnDetailsTabClicked : ReceiptsScreenEvent()

    data class OnMonthReceiptClicked(val receipt: PersonalAccountReceipt) : ReceiptsScreenEvent()

    /**
     * Not a data class, so instances compare by identity, not by balance.
     */
    class OnDetailsPayClicked(val balance: Double) : ReceiptsScreenEvent()

    data class OnDetailsYearClicked(val year: Int) : ReceiptsScreenEvent()

    data class OnReceiptsYearClicked(val year: Int) : ReceiptsScreenEvent()
}
