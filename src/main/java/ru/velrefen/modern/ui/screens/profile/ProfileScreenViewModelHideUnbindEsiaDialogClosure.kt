/*
 * Orbit intent body that closes the ESIA unbind dialog by clearing its flag, with every other
 * profile state field copied unchanged.
 */
package ru.velrefen.modern.ui.screens.profile

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class ProfileScreenViewModelHideUnbindEsiaDialogClosure :
    suspend (SimpleSyntax<ProfileScreenState, ProfileScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<ProfileScreenState, ProfileScreenSideEffect>) {
        syntax.reduce { state.copy(showUnbindEsiaDialog = false) }
    }
}
