/*
 * Lists four chat bubble kinds: user or interlocutor side, each in a regular or a tail form.
 */
package ru.velrefen.modern.ui.components.textfields

enum class ChatBubbleType {
    USER_REGULAR,
    USER_TAIL,
    INTERLOCUTOR_REGULAR,
    INTERLOCUTOR_TAIL,
}
