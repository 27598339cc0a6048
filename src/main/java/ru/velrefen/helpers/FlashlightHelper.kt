/*
 * Turns the camera torch on or off, and does nothing on devices that report no camera flash; any
 * exception is caught and its stack trace printed.
 */
package ru.velrefen.helpers

import android.content.Context
import android.content.pm.PackageManager
import android.hardware.camera2.CameraManager

class FlashlightHelper {

    fun setFlashlight(context: Context, isOn: Boolean) {
        runCatching {
            if (!context.packageManager.hasSystemFeature(
                    PackageManager.FEATURE_CAMERA_FLASH
                )
            ) {
                return@runCatching
            }

            val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
            // Only the first camera id is used; an empty list throws, and runCatching catches
            // that.
            val cameraId = cameraManager.cameraIdList[0]
            cameraManager.setTorchMode(cameraId, isOn)
        }.onFailure {
            it.printStackTrace()
        }
    }
}
