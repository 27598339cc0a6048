/*
 * Parcelable screen state with error text and an error dialog state, defaulting to an empty string
 * and ErrorDialogState.Gone.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState
import ru.velrefen.modern.ui.screens.base.interfaces.BaseComposeScreenState

/**
 * Parcelize generates the Parcelable code, so every constructor property must be a type it can
 * write.
 */
@Parcelize
data class EnableTotpFactorScreenState(
    val errorText: String = "",
    override val errorDialogState: ErrorDialogState = ErrorDialogState.Gone,
) : BaseComposeScreenState, Parcelable
