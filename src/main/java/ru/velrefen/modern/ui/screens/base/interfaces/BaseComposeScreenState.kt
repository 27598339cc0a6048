/*
 * Contract for compose screen states: each state exposes the state of its error dialog.
 */
package ru.velrefen.modern.ui.screens.base.interfaces

import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

interface BaseComposeScreenState {

    /**
     * Error dialog state
     */
    val errorDialogState: ErrorDialogState
}
