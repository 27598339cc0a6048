/*
 * Route name and camera id argument key for the single camera view screen.
 */
package ru.velrefen.modern.ui.navigation

object CameraViewScreen : BaseRouteParams {
    override val ROUTE = "CameraViewScreen"
    const val CAMERA_ID = "cameraId"
}
