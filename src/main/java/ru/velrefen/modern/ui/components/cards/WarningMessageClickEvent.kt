/*
 * Closed set of three click events, each a singleton, passed to a handler.
 */
package ru.velrefen.modern.ui.components.cards

sealed interface WarningMessageClickEvent {
    data object OnResendEmailClicked : WarningMessageClickEvent
    data object OnCancelEmailChangingClicked : WarningMessageClickEvent
    data object OnPayDebtClicked : WarningMessageClickEvent
}
