/*
 * Returns a state with the page in Error and the error dialog Visible, showing the error model's
 * title and message.
 */
package ru.velrefen.modern.ui.screens.meters.list

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

internal class MeterListScreenViewModelShowErrorDialogClosure1x1(
    private val errorModel: ErrorModelNew?
) : (SimpleContext<MeterListScreenState>) -> MeterListScreenState {

    override fun invoke(ctx: SimpleContext<MeterListScreenState>): MeterListScreenState {
        // A null error model still shows the dialog, with null title and message.
        return ctx.state.copy(
            pageState = MeterListScreenPageState.Error,
            errorDialogState = ErrorDialogState.Visible(
                errorModel?.title,
                errorModel?.errorMessage
            )
        )
    }
}
