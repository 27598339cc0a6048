/*
 * Orbit intent step that applies one state reduction, passing the reducer object
 * AppSettingsViewModelSetCurrentLanguageClosure3x1x1 to reduce on the given syntax.
 */
package ru.velrefen.modern.ui.screens.profile.settings

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class AppSettingsViewModelSetCurrentLanguageClosure3x1 :
    suspend (SimpleSyntax<AppSettingsState, AppSettingsSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<AppSettingsState, AppSettingsSideEffect>) {
        syntax.reduce(AppSettingsViewModelSetCurrentLanguageClosure3x1x1)
    }
}
