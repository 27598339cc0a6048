/*
 * Parcelable state pairing an error text with an error dialog state; the dialog defaults to
 * ErrorDialogState.Gone.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import ru.velrefen.modern.ui.components.dialogs.ErrorDialogState

@Parcelize
data class EnableTotpFactorState(
    val errorText: String = "",
    val errorDialogState: ErrorDialogState = ErrorDialogState.Gone
) : Parcelable
