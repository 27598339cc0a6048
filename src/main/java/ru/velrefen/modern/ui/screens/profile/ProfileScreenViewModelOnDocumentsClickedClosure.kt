/*
 * Posts NavigateToDocuments as a one-off side effect without touching state.
 */
package ru.velrefen.modern.ui.screens.profile

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class ProfileScreenViewModelOnDocumentsClickedClosure :
    suspend (SimpleSyntax<ProfileScreenState, ProfileScreenSideEffect>) -> Unit {
    /**
     * It holds no fields, so one instance can serve every click.
     */
    override suspend fun invoke(syntax: SimpleSyntax<ProfileScreenState, ProfileScreenSideEffect>) {
        // Navigation happens only where the side-effect flow is collected.
        syntax.postSideEffect(ProfileScreenSideEffect.NavigateToDocuments)
    }
}
