/*
 * Three warning kinds, declared as an enum without extra data.
 */
package ru.velrefen.modern.ui.components.cards

enum class WarningMessageType {
    IS_USER_DEBTOR,
    NOT_CONFIRMED_EMAIL,
    MESSAGE_BUTTON
}
