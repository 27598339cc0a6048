/*
 * Supplies a suspend lambda for an Orbit intent that swaps the email screen state for the result
 * of the EmailScreenViewModelSaveEmailClosure1x1 reducer.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data.email_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class EmailScreenViewModelSaveEmailClosure :
    suspend (SimpleSyntax<EmailScreenState, EmailScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<EmailScreenState, EmailScreenSideEffect>) {
        // The reducer is passed as a value rather than built inline, so the new state depends
        // wholly on that object.
        syntax.reduce(EmailScreenViewModelSaveEmailClosure1x1)
    }
}
