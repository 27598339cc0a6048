/*
 * Turns an error into state in two reduces, in order. A FORBIDDEN code first disables the message
 * bar without dimming it, once only, since an already disabled bar is skipped. Then the error
 * dialog is shown with the error's title and message, both null when the error itself is null.
 */
package ru.zalsarel.ui.screens.chat

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.zalsarel.domain.models.errors.ErrorModelUi
import ru.zalsarel.ui.components.dialogs.errors.ErrorDialogState
import ru.zalsarel.utils.ErrorCodes

/**
 * Показать диалог ошибки
 */
internal class ChatScreenViewModelShowErrorDialogClosure(
    private val errorModelUi: ErrorModelUi?
) : suspend (SimpleSyntax<ChatScreenState, ChatScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<ChatScreenState, ChatScreenSideEffect>) {
        if (errorModelUi?.responseCode == ErrorCodes.FORBIDDEN && !syntax.state.messageBarState.isDisabled) {
            syntax.reduce {
                state.copy(
                    messageBarState = state.messageBarState.copy(
                        isDimmed = false,
                        isDisabled = true
                    )
                )
            }
        }
        syntax.reduce {
            state.copy(
                errorDialogState = ErrorDialogState.Visible(
                    title = errorModelUi?.title,
                    message = errorModelUi?.message
                )
            )
        }
    }
}
