/*
 * Contract for screen state that must expose an error dialog state.
 */
package ru.zalsarel.ui.base

import ru.zalsarel.ui.components.dialogs.errors.ErrorDialogState

interface BaseComposeScreenState {

    /**
     * Error dialog state
     */
    val errorDialogState: ErrorDialogState
}
