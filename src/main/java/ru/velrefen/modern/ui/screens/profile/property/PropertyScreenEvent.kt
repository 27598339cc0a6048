/*
 * Defines the closed set of user actions passed to the property screen's onEvent handler.
 */
package ru.velrefen.modern.ui.screens.profile.property

sealed interface PropertyScreenEvent {
    data object OnHideErrorDialog : PropertyScreenEvent

    data object OnAddPropertyClicked : PropertyScreenEvent

    data object OnBackPressed : PropertyScreenEvent
}
