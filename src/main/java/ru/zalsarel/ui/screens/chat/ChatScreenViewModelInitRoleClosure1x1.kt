/*
 * Reducer that sets the chat screen title from the configured role and resets the available
 * attachment counter to its maximum.
 */
package ru.zalsarel.ui.screens.chat

import org.orbitmvi.orbit.syntax.simple.SimpleContext

import ru.zalsarel.R
import ru.zalsarel.core.ChatConfigManager
import ru.zalsarel.domain.models.Role
import ru.zalsarel.utils.UiText

internal object ChatScreenViewModelInitRoleClosure1x1 : (SimpleContext<ChatScreenState>) -> ChatScreenState {
    override fun invoke(context: SimpleContext<ChatScreenState>): ChatScreenState {
        // The role is read from the shared config each time the reducer runs, not captured when
        // the object is created.
        val role = ChatConfigManager.role
        val title = when (role) {
            Role.USER -> UiText.StringResource(R.string.chat_title_with_dispatcher)
            Role.WORKER -> UiText.StringResource(R.string.chat_title_with_user)
        }

        return context.state.copy(
            pageTitle = title,
            availableAttachmentsCounter = MAX_ATTACHED_FILES_COUNT
        )
    }
}
