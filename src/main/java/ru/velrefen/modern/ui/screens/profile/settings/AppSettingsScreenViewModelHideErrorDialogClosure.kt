/*
 * Implements a suspending Orbit intent step for the app settings screen that hands its state
 * update to a separate reducer object instead of an inline lambda.
 */
package ru.velrefen.modern.ui.screens.profile.settings

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class AppSettingsScreenViewModelHideErrorDialogClosure :
    suspend (SimpleSyntax<AppSettingsScreenState, AppSettingsScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<AppSettingsScreenState, AppSettingsScreenSideEffect>) {
        syntax.reduce(AppSettingsScreenViewModelHideErrorDialogClosure1x1)
    }
}
