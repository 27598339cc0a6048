/*
 * Navigation actions for the property screen: go back, or open the new-property screen.
 */
package ru.velrefen.modern.ui.screens.profile.property

sealed interface PropertyScreenSideEffect {

    data object BackPressed : PropertyScreenSideEffect

    data object NavigateToNewPropertyScreen : PropertyScreenSideEffect
}
