/*
 * Events the screen emits: going back, showing a snackbar with a message, or reporting that a
 * meter name changed.
 */
package ru.velrefen.modern.ui.screens.meters.changename

interface MeterChangeNameScreenSideEffect {
    data object BackPressed : MeterChangeNameScreenSideEffect
    data class ShowSnackbar(val message: String) : MeterChangeNameScreenSideEffect
    data object MeterNameChanged : MeterChangeNameScreenSideEffect
}
