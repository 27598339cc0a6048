/*
 * Lists the two event kinds: comment created or updated, and comment deleted.
 */
package ru.zalsarel.domain.models.websocket

enum class StompMessageType {
    UPDATED_OR_CREATED,
    DELETED
}
