/*
 * Parcelable snapshot of the app settings screen: a restoration flag, the state of the settings
 * buttons, and the locale, language and currency selector states. By default the buttons are
 * loading and every selector is Gone.
 */
package ru.velrefen.modern.ui.screens.profile.settings

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize
import ru.velrefen.modern.ui.screens.profile.settings.components.AppSettingsButtonState
import ru.velrefen.modern.ui.screens.profile.settings.components.CurrencySelectorState
import ru.velrefen.modern.ui.screens.profile.settings.components.LanguageSelectorState
import ru.velrefen.modern.ui.screens.profile.settings.components.LocaleSelectorState

@Parcelize
@Immutable
data class AppSettingsState(
    val isRestored: Boolean = false,
    val appSettingsButtonsState: AppSettingsButtonState = AppSettingsButtonState.Loading,
    val localSelectorState: LocaleSelectorState = LocaleSelectorState.Gone,
    val languageSelectorState: LanguageSelectorState = LanguageSelectorState.Gone,
    val currencySelectorState: CurrencySelectorState = CurrencySelectorState.Gone
) : Parcelable
