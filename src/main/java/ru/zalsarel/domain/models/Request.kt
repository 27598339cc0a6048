package ru.zalsarel.domain.models

/**
 * The request (ticket) as the chat needs it: whether its client may write in the chat.
 */
data class Request(
    val id: Long,
    val isAbleClientChat: Boolean
)
