/*
 * Immutable UI state for the invoice card-payment screen, split into top bar, pay button, service
 * description and error dialog parts so that copy can replace each one on its own; @Parcelize lets
 * it be written to a Parcel.
 */
package ru.velrefen.modern.ui.screens.payments.invoice_pay_card_screen

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.velrefen.modern.ui.components.bars.TopBarState
import ru.velrefen.modern.ui.components.buttons.ButtonState
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState
import ru.velrefen.modern.ui.screens.base.interfaces.BaseComposeScreenState
import ru.velrefen.modern.ui.screens.payments.invoice_pay_card_screen.components.InvoiceServiceDescriptionState

/**
 * A default-constructed instance is the initial state, with three parts Loading and the error
 * dialog Gone.
 */
@Parcelize
data class InvoicePayCardScreenState(
    val topBarState: TopBarState = TopBarState.Loading,
    val payButtonState: ButtonState = ButtonState.Loading,
    val invoiceServiceDescriptionState: InvoiceServiceDescriptionState = InvoiceServiceDescriptionState.Loading,
    override val errorDialogState: ErrorDialogState = ErrorDialogState.Gone
) : BaseComposeScreenState, Parcelable
