/*
 * Maps each camera state to its id, so a grid item's key follows the camera rather than its
 * position.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.cameras.components

import ru.velrefen.modern.features.intercom.presentation.screens.components.camerafragment.CameraState

// Grid item key: the camera's id.
internal object CameraListFragmentCameraListLoadedClosure1x1 : (CameraState) -> Any {
    override fun invoke(camera: CameraState): Any = camera.id
}
