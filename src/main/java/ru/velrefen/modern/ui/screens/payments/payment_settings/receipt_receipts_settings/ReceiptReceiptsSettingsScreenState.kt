/*
 * An immutable, parcelable snapshot of everything the screen draws. Parcelize generates the parcel
 * code, so every field type must itself be parcelable. The errorDialogState field implements the
 * base screen-state interface.
 */
package ru.velrefen.modern.ui.screens.payments.payment_settings.receipt_receipts_settings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.velrefen.modern.ui.components.buttons.ButtonState
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState
import ru.velrefen.modern.ui.screens.base.interfaces.BaseComposeScreenState
import ru.velrefen.modern.ui.screens.payments.payment_settings.receipt_receipts_settings.components.ReceiptReceiptsSettingsFragmentState

@Parcelize
data class ReceiptReceiptsSettingsScreenState(
    val receiptsSettingsFragmentState: ReceiptReceiptsSettingsFragmentState = ReceiptReceiptsSettingsFragmentState(),
    val saveButtonState: ButtonState = ButtonState.Loading,
    override val errorDialogState: ErrorDialogState = ErrorDialogState.Gone,
) : BaseComposeScreenState, Parcelable
