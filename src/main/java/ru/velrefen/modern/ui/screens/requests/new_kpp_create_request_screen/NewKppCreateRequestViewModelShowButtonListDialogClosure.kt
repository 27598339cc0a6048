/*
 * An Orbit intent body that runs reduce with a
 * NewKppCreateRequestViewModelShowButtonListDialogClosure1x1 built from the given buttons, which
 * makes the button list dialog visible.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import ru.velrefen.modern.ui.components.dialogs.button_list_dialog.ButtonListDialogItem

/**
 * The list is kept here and handed to the reducer unchanged.
 */
internal class NewKppCreateRequestViewModelShowButtonListDialogClosure(
    private val list: List<ButtonListDialogItem>
) : suspend (SimpleSyntax<NewKppCreateRequestState, NewKppCreateRequestSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<NewKppCreateRequestState, NewKppCreateRequestSideEffect>) {
        syntax.reduce(NewKppCreateRequestViewModelShowButtonListDialogClosure1x1(list))
    }
}
