/*
 * Turns a message received over the STOMP websocket into a domain comment. Every field is taken
 * from the message body, and the comment is marked as the user's own when the author's contact id
 * matches the configured one.
 */
package ru.zalsarel.data.mappers

import ru.zalsarel.core.ChatConfigManager
import ru.zalsarel.domain.models.RequestComment
import ru.zalsarel.domain.models.websocket.StompMessage
import ru.zalsarel.utils.removeEmptyLines

fun StompMessage.toRequestComment(
    isNewIncomeMessage : Boolean =false,
    isIncomeMessageIsMine: Boolean?=null
): RequestComment {
    // With a null body, both ids are 0 and the message is null. myComment then compares null with
    // ChatConfigManager.contactId, so it is true only if that value is null as well.
    return RequestComment(
        commentId = body?.commentId ?: 0,
        ticketId = body?.ticketId ?: 0,
        creationDate = body?.creationDate,
        message = body?.message?.removeEmptyLines(),
        author = body?.author,
        files = body?.files,
        myComment =body?.author?.contactId == ChatConfigManager.contactId,
        isNewIncomeMessage = isNewIncomeMessage,
        isIncomeMessageIsMine = isIncomeMessageIsMine
    )


}
