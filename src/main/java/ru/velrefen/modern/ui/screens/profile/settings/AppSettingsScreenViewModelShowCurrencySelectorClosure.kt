/*
 * Opens the currency selector. When invoked inside an Orbit intent, it swaps the screen state for
 * a copy whose currency selector is visible and holds the captured currency map and current
 * currency.
 */
package ru.velrefen.modern.ui.screens.profile.settings

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import ru.velrefen.modern.ui.screens.profile.settings.components.CurrencySelectorState

internal class AppSettingsScreenViewModelShowCurrencySelectorClosure(
    private val currenciesMap: Map<String, Int>,
    private val currentCurrency: String?,
) : suspend (SimpleSyntax<AppSettingsScreenState, AppSettingsScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<AppSettingsScreenState, AppSettingsScreenSideEffect>) {
        // Only currencySelectorState changes, since copy keeps every other field. A null
        // currentCurrency is passed through as is.
        syntax.reduce {
            state.copy(
                currencySelectorState = CurrencySelectorState.Visible(
                    currenciesMap = currenciesMap,
                    currentCurrency = currentCurrency,
                )
            )
        }
    }
}
