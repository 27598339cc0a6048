/*
 * Builds a new chat state that refreshes the attachments bar and the message bar buttons from the
 * view model's cached attachments and sending flag, returning a copy instead of changing the
 * context state.
 */
package ru.zalsarel.ui.screens.chat

import org.orbitmvi.orbit.syntax.simple.SimpleContext

import ru.zalsarel.ui.components.bars.attachments.AttachmentsBarState
import ru.zalsarel.ui.screens.chat.components.messagebarfragment.MessageBarFragmentState

internal class ChatScreenViewModelRefreshBarButtonsClosure1x1(
    private val viewModel: ChatScreenViewModel,
    private val messageBarState: MessageBarFragmentState,
) : (SimpleContext<ChatScreenState>) -> ChatScreenState {

    override fun invoke(context: SimpleContext<ChatScreenState>): ChatScreenState {
        val state = context.state
        // The bar is visible only when files are cached and no message is being sent; otherwise it
        // is Gone.
        val newAttachmentsState = if (!viewModel.cachedAttachments.isEmpty() && !viewModel.isMessageSendingNow) {
            AttachmentsBarState.Visible(viewModel.cachedAttachments)
        } else {
            AttachmentsBarState.Gone
        }
        val newMessageBarState = messageBarState.copy(
            isSendButtonEnabled = viewModel.calculateSendButtonEnabled,
            isAttachButtonEnabled = viewModel.calculateAttachButtonEnabled
        )
        // Counter is the remaining room: with a limit of 10 and 3 cached files it would be 7.
        return state.copy(
            availableAttachmentsCounter = MAX_ATTACHED_FILES_COUNT - viewModel.cachedAttachments.size,
            messageBarState = newMessageBarState,
            attachmentsBarState = newAttachmentsState
        )
    }
}
