/*
 * Posts a BackPressed side effect through Orbit's SimpleSyntax and leaves state unchanged, so
 * whatever collects this screen's side effects decides what going back does.
 */
package ru.velrefen.modern.ui.screens.profile.settings

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class AppSettingsScreenViewModelOnBackPressedClosure :
    suspend (SimpleSyntax<AppSettingsScreenState, AppSettingsScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<AppSettingsScreenState, AppSettingsScreenSideEffect>) {
        syntax.postSideEffect(
            AppSettingsScreenSideEffect.BackPressed
        )
    }
}
