/*
 * A reducer that sets buttonListDialogState to Visible with the given buttons and replaces any
 * previous dialog state.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen

import org.orbitmvi.orbit.syntax.simple.SimpleContext

import ru.velrefen.App
import ru.velrefen.R
import ru.velrefen.modern.ui.components.dialogs.button_list_dialog.ButtonListDialogItem
import ru.velrefen.modern.ui.components.dialogs.button_list_dialog.ButtonListDialogState

/**
 * The buttons keep their given order, and an empty list still produces a Visible state that has no
 * buttons.
 */
internal class NewKppCreateRequestViewModelShowButtonListDialogClosure1x1(
    private val list: List<ButtonListDialogItem>
) : (SimpleContext<NewKppCreateRequestState>) -> NewKppCreateRequestState {
    override fun invoke(reduce: SimpleContext<NewKppCreateRequestState>): NewKppCreateRequestState {
        return reduce.state.copy(
            buttonListDialogState = ButtonListDialogState.Visible(
                title = App.context.getString(R.string.photos),
                buttonsList = list
            )
        )
    }
}
