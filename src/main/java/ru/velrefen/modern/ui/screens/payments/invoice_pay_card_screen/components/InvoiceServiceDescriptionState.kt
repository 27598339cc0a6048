/*
 * Models the invoice service description block as one of three parcelable states, so it can be
 * written into a Parcel.
 */
package ru.velrefen.modern.ui.screens.payments.invoice_pay_card_screen.components

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import ru.velrefen.domain.models_old.Service

sealed class InvoiceServiceDescriptionState : Parcelable {
    @Parcelize
    data object Loading : InvoiceServiceDescriptionState()

    /**
     * Only status may be null; under Parcelize every field, including each Service in the list,
     * must itself be parcelable.
     */
    @Parcelize
    data class Loaded(
        val fullServiceName: String,
        val status: String?,
        val billNumber: String,
        val date: String,
        val address: String,
        val serviceList: List<Service>,
        val total: String,
    ) : InvoiceServiceDescriptionState()

    @Parcelize
    data object Gone : InvoiceServiceDescriptionState()
}
