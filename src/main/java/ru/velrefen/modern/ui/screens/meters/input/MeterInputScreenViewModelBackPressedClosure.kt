/*
 * Handles back navigation by posting MeterInputScreenSideEffect.BackPressed through Orbit's
 * side-effect channel and leaving the screen state unchanged, so whoever collects side effects
 * decides what back does.
 */
package ru.velrefen.modern.ui.screens.meters.input

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class MeterInputScreenViewModelBackPressedClosure :
    suspend (SimpleSyntax<MeterInputScreenState, MeterInputScreenSideEffect>) -> Unit {

    override suspend fun invoke(
        syntax: SimpleSyntax<MeterInputScreenState, MeterInputScreenSideEffect>
    ) {
        syntax.postSideEffect(MeterInputScreenSideEffect.BackPressed)
    }
}
