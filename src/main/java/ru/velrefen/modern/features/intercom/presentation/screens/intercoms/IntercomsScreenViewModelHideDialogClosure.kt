/*
 * A suspend function object, run inside an Orbit intent, that hides the screen's generic dialog.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.intercoms

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import ru.velrefen.modern.ui.components.dialogs.DialogState

internal class IntercomsScreenViewModelHideDialogClosure :
    suspend (SimpleSyntax<IntercomsScreenState, IntercomsScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<IntercomsScreenState, IntercomsScreenSideEffect>) {
        // The copy replaces only dialogState, and every other field of the current state carries
        // over unchanged.
        syntax.reduce { state.copy(dialogState = DialogState.Gone) }
    }
}
