/*
 * Orbit reducer that ends the message bar's loading state once chat availability is known, either
 * enabling its buttons from the view model's calculated flags or disabling the bar.
 */
package ru.zalsarel.ui.screens.chat

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class ChatScreenViewModelInitMessageBarVisibleOrGoneClosure(
    private val isAbleClientChat: Boolean,
    private val viewModel: ChatScreenViewModel
) : suspend (SimpleSyntax<ChatScreenState, ChatScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<ChatScreenState, ChatScreenSideEffect>) {
        syntax.reduce {
            state.copy(
                messageBarState = if (isAbleClientChat) {
                    // When chat is allowed, button enablement is read from the view model at
                    // reduce time, and isDisabled keeps its previous value.
                    state.messageBarState.copy(
                        isLoading = false,
                        isSendButtonEnabled = viewModel.calculateSendButtonEnabled,
                        isAttachButtonEnabled = viewModel.calculateAttachButtonEnabled,
                    )
                } else {
                    // Here isAbleClientChat is false, so isDisabled is always set to true.
                    state.messageBarState.copy(
                        isLoading = false,
                        isDisabled = isAbleClientChat.not()
                    )
                }
            )
        }
    }
}
