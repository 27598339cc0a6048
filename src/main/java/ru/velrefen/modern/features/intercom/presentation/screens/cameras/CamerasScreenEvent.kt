/*
 * User actions the cameras screen sends to its handler. OnCameraClicked carries the id of the
 * tapped camera.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.cameras

sealed interface CamerasScreenEvent {
    data class OnCameraClicked(val cameraId: Long) : CamerasScreenEvent
    data object OnBackPressed : CamerasScreenEvent
    data object OnHideErrorDialog : CamerasScreenEvent
    data object OnRefresh : CamerasScreenEvent
}
