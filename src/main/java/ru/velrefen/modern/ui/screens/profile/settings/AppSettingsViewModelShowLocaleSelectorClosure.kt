/*
 * Orbit intent step that opens the locale selector by putting the given locale map and current
 * locale name into state through one reduce call.
 */
package ru.velrefen.modern.ui.screens.profile.settings

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.screens.profile.settings.components.LocaleSelectorState

internal class AppSettingsViewModelShowLocaleSelectorClosure(
    private val localesMap: Map<String, Int>,
    private val currentLocaleName: Int?,
) : suspend (SimpleSyntax<AppSettingsState, AppSettingsSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<AppSettingsState, AppSettingsSideEffect>) {
        syntax.reduce {
            // Only localeSelectorState is replaced; the other fields carry over unchanged.
            state.copy(
                localeSelectorState = LocaleSelectorState.Visible(localesMap, currentLocaleName)
            )
        }
    }
}
