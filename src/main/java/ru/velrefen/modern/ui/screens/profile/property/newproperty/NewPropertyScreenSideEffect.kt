/*
 * Declares one-off screen effects; the only one signals navigating back.
 */
package ru.velrefen.modern.ui.screens.profile.property.newproperty

interface NewPropertyScreenSideEffect {
    data object BackPressed : NewPropertyScreenSideEffect
}
