/*
 * Opens the locale selector by copying the screen state with a visible selector state built from
 * the captured locale map and current locale entry.
 */
package ru.velrefen.modern.ui.screens.profile.settings

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import ru.velrefen.modern.ui.screens.profile.settings.components.LocaleSelectorState

internal class AppSettingsScreenViewModelShowLocaleSelectorClosure(
    private val localesMap: Map<String, Int>,
    private val currentLocaleName: Int?,
) : suspend (SimpleSyntax<AppSettingsScreenState, AppSettingsScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<AppSettingsScreenState, AppSettingsScreenSideEffect>) {
        // The field written is localSelectorState. Everything else in the state carries over
        // unchanged, and a null currentLocaleName passes through.
        syntax.reduce {
            state.copy(
                localSelectorState = LocaleSelectorState.Visible(
                    localesMap = localesMap,
                    currentLocaleName = currentLocaleName,
                )
            )
        }
    }
}
