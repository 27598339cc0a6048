/*
 * Returns a copy of the current state with errorDialogState set to Gone and every other field
 * unchanged, in the function shape that Orbit's reduce step accepts.
 */
package ru.velrefen.modern.ui.screens.house_info

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

// Reducer that hides the error dialog.
internal object HouseInfoScreenViewModelHideErrorDialogClosure1x1 :
    (SimpleContext<HouseInfoScreenState>) -> HouseInfoScreenState {

    override fun invoke(reduceContext: SimpleContext<HouseInfoScreenState>): HouseInfoScreenState =
        reduceContext.state.copy(errorDialogState = ErrorDialogState.Gone)
}
