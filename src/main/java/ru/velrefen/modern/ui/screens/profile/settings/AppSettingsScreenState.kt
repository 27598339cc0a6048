/*
 * Holds the whole settings screen state as one immutable, parcelable value, so it can be saved and
 * restored in a single piece. By default the settings buttons show Loading, while every selector
 * and the error dialog start Gone, and isRestored starts false.
 */
package ru.velrefen.modern.ui.screens.profile.settings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState
import ru.velrefen.modern.ui.screens.base.interfaces.BaseComposeScreenState
import ru.velrefen.modern.ui.screens.profile.settings.components.AppSettingsButtonState
import ru.velrefen.modern.ui.screens.profile.settings.components.CurrencySelectorState
import ru.velrefen.modern.ui.screens.profile.settings.components.LanguageSelectorState
import ru.velrefen.modern.ui.screens.profile.settings.components.LocaleSelectorState

/**
 * Parcelize generates the Parcelable code, so every constructor property, including each selector
 * state, must itself be parcelable. The error dialog field overrides the one required by
 * BaseComposeScreenState.
 */
@Parcelize
data class AppSettingsScreenState(
    val isRestored: Boolean = false,
    val appSettingsButtonsState: AppSettingsButtonState = AppSettingsButtonState.Loading,
    val localSelectorState: LocaleSelectorState = LocaleSelectorState.Gone,
    val languageSelectorState: LanguageSelectorState = LanguageSelectorState.Gone,
    val currencySelectorState: CurrencySelectorState = CurrencySelectorState.Gone,
    override val errorDialogState: ErrorDialogState = ErrorDialogState.Gone,
) : BaseComposeScreenState, Parcelable
