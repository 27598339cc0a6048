package ru.velrefen.modern.ui.screens.meters.input

/**
 * Closed set of screen side effects, each a payload-free singleton object.
 */
sealed interface MeterInputScreenSideEffect {
    data object BackPressed : MeterInputScreenSideEffect
    data object NewMeterValuesSend : MeterInputScreenSideEffect
}
