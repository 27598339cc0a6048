/*
 * Holds, as one immutable value, everything the auto payment settings screen shows: a loading
 * overlay, two dialogs and an error dialog, the status and offer sections and a button. Changed
 * states can be built with the data class copy, and Parcelize lets the whole value be written to a
 * Parcel.
 */
package ru.velrefen.modern.ui.screens.payments.payment_settings.auto_payment_settings

import android.os.Parcelable
import androidx.compose.runtime.Stable
import kotlinx.parcelize.Parcelize
import ru.velrefen.modern.ui.components.buttons.ButtonState
import ru.velrefen.modern.ui.components.dialogs.DialogState
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState
import ru.velrefen.modern.ui.components.loading.loadingforeground.LoadingForegroundState
import ru.velrefen.modern.ui.screens.base.interfaces.BaseComposeScreenState
import ru.velrefen.modern.ui.screens.payments.payment_settings.auto_payment_settings.components.AutoPaymentStatusFragmentState
import ru.velrefen.modern.ui.screens.payments.payment_settings.auto_payment_settings.components.OfferFragmentState

/**
 * A default instance starts with every overlay and dialog Gone and the status, offer and button
 * parts in Loading. errorDialogState overrides the member required by BaseComposeScreenState.
 */
@Stable
@Parcelize
data class AutoPaymentSettingsScreenState(
    val loadingForegroundState: LoadingForegroundState = LoadingForegroundState.Gone,
    val autoPaymentDialogState: DialogState = DialogState.Gone,
    val infoDialogState: DialogState = DialogState.Gone,
    val autoPaymentStatusFragmentState: AutoPaymentStatusFragmentState = AutoPaymentStatusFragmentState.Loading,
    val buttonState: ButtonState = ButtonState.Loading,
    val offerFragmentState: OfferFragmentState = OfferFragmentState.Loading,
    override val errorDialogState: ErrorDialogState = ErrorDialogState.Gone,
) : BaseComposeScreenState, Parcelable
