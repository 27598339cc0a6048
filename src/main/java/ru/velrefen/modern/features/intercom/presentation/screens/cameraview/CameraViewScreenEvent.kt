/*
 * Lists the actions the camera view screen reports to its handler. None of them carries data, so a
 * handler tells them apart by type alone.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.cameraview

sealed interface CameraViewScreenEvent {

    data object OnBackPressed : CameraViewScreenEvent
    data object OnRotateVideoClicked : CameraViewScreenEvent
    data object OnZoomVideoClicked : CameraViewScreenEvent
    data object OnToggleAudioClicked : CameraViewScreenEvent
    /**
     * Sent when the scaffold's error dialog asks to be hidden.
     */
    data object OnHideErrorDialog : CameraViewScreenEvent
    /**
     * Sent by the video fragment's retry callback.
     */
    data object OnRefresh : CameraViewScreenEvent
}
