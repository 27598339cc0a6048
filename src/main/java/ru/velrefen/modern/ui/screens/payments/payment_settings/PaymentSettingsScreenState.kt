/*
 * Holds the whole UI state of the payment settings screen and is parcelable so it can be saved and
 * restored; a fresh instance starts with the fragment Loading and the error dialog Gone.
 */
package ru.velrefen.modern.ui.screens.payments.payment_settings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState
import ru.velrefen.modern.ui.screens.base.interfaces.BaseComposeScreenState
import ru.velrefen.modern.ui.screens.payments.payment_settings.components.PaymentSettingsFragmentState

@Parcelize
data class PaymentSettingsScreenState(
    val paymentSettingsFragmentState: PaymentSettingsFragmentState = PaymentSettingsFragmentState.Loading,
    override val errorDialogState: ErrorDialogState = ErrorDialogState.Gone,
) : BaseComposeScreenState, Parcelable
