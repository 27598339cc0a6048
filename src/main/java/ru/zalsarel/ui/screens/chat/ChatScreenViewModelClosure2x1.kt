/*
 * Routes each incoming STOMP message into the view model, telling processWssIncomeComment whether
 * it is the user's own comment so it can be handled differently.
 */
package ru.zalsarel.ui.screens.chat

import kotlinx.coroutines.flow.FlowCollector

import ru.zalsarel.domain.models.websocket.StompMessage

internal class ChatScreenViewModelClosure2x1(
    private val viewModel: ChatScreenViewModel
) : FlowCollector<StompMessage> {
    override suspend fun emit(value: StompMessage) {
        when {
            value.isMyComment() -> {
                // Own comments are skipped while a message is being sent
                if (viewModel.isMessageSendingNow.not()) {
                    viewModel.processWssIncomeComment(value, true)
                }
            }

            else -> {
                // Messages from others are always processed, with the own-comment flag false.
                viewModel.processWssIncomeComment(value, false)
            }
        }
    }
}
