/*
 * Orbit intent body that throws away the whole camera view screen state and puts a freshly built
 * default CameraViewScreenState in its place, dropping any loaded camera and dialog values.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.cameraview

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class CameraViewScreenViewModelRefreshClosure1x1 :
    suspend (SimpleSyntax<CameraViewScreenState, CameraViewScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<CameraViewScreenState, CameraViewScreenSideEffect>) {
        // Reset the screen to its initial state
        syntax.reduce { CameraViewScreenState() }
    }
}
