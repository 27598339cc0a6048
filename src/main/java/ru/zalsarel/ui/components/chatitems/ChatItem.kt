/*
 * Draws one chat list entry by branching on the item's subtype. Date items become a date label.
 * Request comments become either a message bubble or a single-attachment bubble. Other subtypes
 * draw nothing. Taps on attachments are turned into photo or document events, depending on an
 * image check, and taps on links become link events, all sent through onEvent.
 */
package ru.zalsarel.ui.components.chatitems

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import ru.zalsarel.domain.models.ChatItemData
import ru.zalsarel.ui.components.chatitems.components.ChatBubbleAttachment
import ru.zalsarel.ui.components.chatitems.components.ChatDate
import ru.zalsarel.ui.components.chatitems.components.ChatMessageBubble
import ru.zalsarel.ui.screens.chat.ChatScreenEvent
import ru.zalsarel.utils.FilesHelper
import ru.zalsarel.utils.convertToClientTimeString

@Composable
fun ChatItem(
    modifier: Modifier = Modifier,
    item: ChatItemData,
    onEvent: (ChatScreenEvent) -> Unit,
) {
    // The context is read during composition because the click lambdas below run later, outside
    // composition, and need it for the image check.
    val context = LocalContext.current

    when (item) {
        is ChatItemData.DateChatItemData -> {
            ChatDate(text = item.date)
        }
        is ChatItemData.RequestCommentChatItemData -> {
            val requestComment = item.requestComment
            val hasMessage = requestComment?.message?.isNotEmpty() == true
            // This is true only with two or more files, so one file with no text goes to the
            // attachment branch; for example, message "hi" with one file still reaches the message
            // bubble through hasMessage.
            val hasOneFile = requestComment?.files?.isNotEmpty() == true && (requestComment.files?.size ?: 0) > 1

            // Text or several files go into a message bubble, a lone file into an attachment bubble
            if (hasMessage || hasOneFile) {
                ChatMessageBubble(
                    modifier = modifier,
                    text = requestComment?.message ?: "",
                    files = requestComment?.files ?: listOf(),
                    createdTime = convertToClientTimeString(requestComment?.creationDate) ?: "",
                    isUser = requestComment?.myComment ?: false,
                    isAllCornersRounded = item.isAllCornersRounded,
                    isSynchronized = requestComment?.isSynchronized ?: false,
                    onAttachmentClick = {
                        if (FilesHelper.checkAttachedFileIsImage(context, it)) {
                            onEvent(ChatScreenEvent.OnPhotoClick(it.url))
                        } else {
                            onEvent(ChatScreenEvent.OnDocumentClick(it.fileName, it.url))
                        }
                    },
                    onLinkClicked = { link ->
                        onEvent(ChatScreenEvent.OnLinkClick(link))
                    }
                )
            } else {
                // This is reached only with an empty or null message and at most one file; with no
                // files at all, nothing is drawn for this item.
                val hasSingleFile = requestComment?.files?.isNotEmpty() == true && requestComment.files?.size == 1
                if (hasSingleFile) {
                    val file = requestComment?.files?.get(0) ?: return
                    // The image check runs once per composition here, whereas the message bubble
                    // checks each file only when it is tapped.
                    val isImage = FilesHelper.checkAttachedFileIsImage(context, file)

                    ChatBubbleAttachment(
                        modifier = modifier,
                        attachment = file,
                        creationDate = convertToClientTimeString(requestComment?.creationDate) ?: "",
                        myComment = requestComment?.myComment ?: false,
                        synchronized = requestComment?.isSynchronized ?: false,
                        onAttachmentClick = {
                            if (isImage) {
                                onEvent(ChatScreenEvent.OnPhotoClick(file.url))
                            } else {
                                onEvent(ChatScreenEvent.OnDocumentClick(file.name, file.url))
                            }
                        }
                    )
                }
            }
        }
        else -> {}
    }
}
