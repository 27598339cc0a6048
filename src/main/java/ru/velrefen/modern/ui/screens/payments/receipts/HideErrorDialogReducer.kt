/*
 * Stateless Orbit reducer that closes the receipts screen's error dialog by returning a copy of
 * the current state with the dialog set to Gone.
 */
package ru.velrefen.modern.ui.screens.payments.receipts

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

internal object HideErrorDialogReducer : (SimpleContext<ReceiptsScreenState>) -> ReceiptsScreenState {
    override fun invoke(reduce: SimpleContext<ReceiptsScreenState>): ReceiptsScreenState {
        return reduce.state.copy(errorDialogState = ErrorDialogState.Gone)
    }
}
