/*
 * Updates the settings screen state through a reducer built from the chosen locale code, then asks
 * the screen to recreate its activity.
 */
package ru.velrefen.modern.ui.screens.profile.settings

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal class AppSettingsScreenViewModelSetCurrentLocaleClosure(
    private val localeCode: String,
) : suspend (SimpleSyntax<AppSettingsScreenState, AppSettingsScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<AppSettingsScreenState, AppSettingsScreenSideEffect>) {
        syntax.reduce(AppSettingsScreenViewModelSetCurrentLocaleClosure1x1(localeCode))
        // This runs only after reduce returns, so the state change is applied before the recreate
        // request is posted.
        syntax.postSideEffect(AppSettingsScreenSideEffect.RecreateActivity)
    }
}
