/*
 * Parcelable screen state whose only field is the error dialog, which the screen hands to
 * ScaffoldBase; it starts hidden.
 */
package ru.velrefen.modern.ui.screens.requests.invoices

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState
import ru.velrefen.modern.ui.screens.base.interfaces.BaseComposeScreenState

@Parcelize
data class RequestInvoicesScreenState(
    override val errorDialogState: ErrorDialogState = ErrorDialogState.Gone
) : BaseComposeScreenState, Parcelable
