/*
 * Pairs an event type with a comment body; isMyComment compares the author's contactId with
 * ChatConfigManager.contactId.
 */
package ru.zalsarel.domain.models.websocket

import ru.zalsarel.core.ChatConfigManager

data class StompMessage(
    val type: StompMessageType? = null,
    val body: StompMessageBody? = null
) {

    fun isMyComment(): Boolean = body?.author?.contactId == ChatConfigManager.contactId
}
