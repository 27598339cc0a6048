/*
 * Orbit intent step that opens the currency selector by putting the given currency map and current
 * currency into state through one reduce call.
 */
package ru.velrefen.modern.ui.screens.profile.settings

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.screens.profile.settings.components.CurrencySelectorState

internal class AppSettingsViewModelShowCurrencySelectorClosure(
    private val currenciesMap: Map<String, String>,
    private val currentCurrency: String,
) : suspend (SimpleSyntax<AppSettingsState, AppSettingsSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<AppSettingsState, AppSettingsSideEffect>) {
        syntax.reduce {
            // Only currencySelectorState is replaced; the loading flag, button state and other
            // selector states carry over unchanged from the current state.
            state.copy(
                currencySelectorState = CurrencySelectorState.Visible(currenciesMap, currentCurrency)
            )
        }
    }
}
