/*
 * Implements an Orbit intent body that leaves state untouched and only posts the ToggleFlashlight
 * side effect for the screen's side-effect collector.
 */
package ru.velrefen.modern.ui.screens.meters.list

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class MeterListScreenViewModelToggleFlashlightClosure internal constructor() :
    suspend (SimpleSyntax<MeterListScreenState, MeterListScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<MeterListScreenState, MeterListScreenSideEffect>) {
        syntax.postSideEffect(MeterListScreenSideEffect.ToggleFlashlight)
    }
}
