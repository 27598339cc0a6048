/*
 * One-off navigation requests: open a camera view by id, or go back.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.cameras

sealed interface CamerasScreenSideEffect {
    data class NavigateToCameraView(val cameraId: Long) : CamerasScreenSideEffect
    data object BackPressed : CamerasScreenSideEffect
}
