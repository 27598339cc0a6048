/*
 * Orbit transformer that opens the button-list dialog with the default title and the given
 * buttons. Run through intent(transformer = ...), it replaces whatever dialog state was there
 * before.
 */
package ru.zalsarel.ui.screens.chat

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.zalsarel.R
import ru.zalsarel.ui.components.dialogs.buttonlist.ButtonListDialogItem
import ru.zalsarel.ui.components.dialogs.buttonlist.ButtonListDialogState
import ru.zalsarel.utils.UiText

/**
 * Показать диалог со списком кнопок
 */
internal class ChatScreenViewModelShowButtonListDialogClosure(
    private val list: List<ButtonListDialogItem>
) : suspend (SimpleSyntax<ChatScreenState, ChatScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<ChatScreenState, ChatScreenSideEffect>) {
        syntax.reduce {
            state.copy(
                buttonListDialogState = ButtonListDialogState.Visible(
                    title = UiText.StringResource(R.string.button_list_default_dialog_title),
                    buttonsList = list
                )
            )
        }
    }
}
