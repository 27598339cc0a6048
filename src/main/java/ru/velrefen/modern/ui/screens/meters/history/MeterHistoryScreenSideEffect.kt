/*
 * Lists the one-off effects this screen emits; BackPressed is the only one.
 */
package ru.velrefen.modern.ui.screens.meters.history

sealed interface MeterHistoryScreenSideEffect {
    data object BackPressed : MeterHistoryScreenSideEffect
}
