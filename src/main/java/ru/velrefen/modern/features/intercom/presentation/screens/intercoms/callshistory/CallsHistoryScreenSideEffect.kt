/*
 * Holds the one-shot effect for leaving the calls history screen; BackPressed is its only case.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.intercoms.callshistory

public sealed interface CallsHistoryScreenSideEffect {
    public data object BackPressed : CallsHistoryScreenSideEffect
}
