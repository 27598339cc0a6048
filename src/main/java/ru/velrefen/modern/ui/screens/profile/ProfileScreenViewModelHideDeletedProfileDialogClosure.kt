/*
 * Orbit intent body that closes the dialog shown after profile deletion, then asks the screen to
 * open the start activity.
 */
package ru.velrefen.modern.ui.screens.profile

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal class ProfileScreenViewModelHideDeletedProfileDialogClosure :
    suspend (SimpleSyntax<ProfileScreenState, ProfileScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<ProfileScreenState, ProfileScreenSideEffect>) {
        syntax.reduce { state.copy(showDeletedProfileDialog = false) }
        // Posted after the reduce, so the dialog is hidden first.
        syntax.postSideEffect(ProfileScreenSideEffect.OpenStartActivityScreenSideEffect)
    }
}
