package ru.velrefen.modern.ui.screens.requests.request.components.requestinvoicebutton

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The button to a request's invoices; its badge counts the invoices waiting for payment.
 */
sealed class RequestInvoicesButtonState : Parcelable {

    /**
     * Both fields default to 0, so Visible() with no arguments carries request id 0 and a badge of
     * 0.
     */
    @Parcelize
    data class Visible(
        val requestId: Long = 0L,
        val badgeCounter: Long = 0,
    ) : RequestInvoicesButtonState()

    @Parcelize
    object Loading : RequestInvoicesButtonState()

    @Parcelize
    object Gone : RequestInvoicesButtonState()
}
