/*
 * Holds two private composable lambdas, each drawing DoorOpeningProgressIndicator in one fixed
 * state: Opened, then Opening.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.incomingcall.components

import androidx.compose.runtime.Composable

private val doorOpeningIndicatorLambda1 = @Composable {
    DoorOpeningProgressIndicator(state = DoorOpeningIndicatorState.Opened)
}

private val doorOpeningIndicatorLambda2 = @Composable {
    DoorOpeningProgressIndicator(state = DoorOpeningIndicatorState.Opening)
}
