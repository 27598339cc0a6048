/*
 * Reducer that hides the general dialog by copying the state with dialogState set to Gone.
 */
package ru.velrefen.modern.ui.screens.requests.revision

import org.orbitmvi.orbit.syntax.simple.SimpleContext

import ru.velrefen.modern.ui.components.dialogs.DialogState

/**
 * It holds no captured data, so one shared object serves every call.
 */
internal object RevisionScreenViewModelHideDialogClosure1x1 :
    (SimpleContext<RevisionScreenState>) -> RevisionScreenState {
    override fun invoke(context: SimpleContext<RevisionScreenState>): RevisionScreenState {
        return context.state.copy(dialogState = DialogState.Gone)
    }
}
