/*
 * Serves as a suspend function that an Orbit intent can run to discard the current cameras screen
 * state.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.cameras

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

// Resets the screen state to its defaults.
internal class CamerasScreenViewModelRefreshClosure :
    suspend (SimpleSyntax<CamerasScreenState, CamerasScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<CamerasScreenState, CamerasScreenSideEffect>) {
        // A freshly built CamerasScreenState replaces the whole state, so no field of the old
        // state carries over.
        syntax.reduce { CamerasScreenState() }
    }
}
