/*
 * Orbit intent body for the camera view screen's back action: it leaves state untouched and only
 * posts the BackPressed side effect for the screen to handle.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.cameraview

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class CameraViewScreenViewModelOnBackPressedClosure :
    suspend (SimpleSyntax<CameraViewScreenState, CameraViewScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<CameraViewScreenState, CameraViewScreenSideEffect>) {
        syntax.postSideEffect(CameraViewScreenSideEffect.BackPressed)
    }
}
