package ru.zalsarel.ui.base

import android.Manifest

/**
 * Permission requests and dialogs; by default only the camera permission is requested at runtime.
 */
interface PermissionsViewModelOperations {

    /**
     * List of runtime permissions
     */
    val permissionsList: Array<String>
        get() = arrayOf(
            Manifest.permission.CAMERA,
        )

    /**
     * Show permissions dialog
     */
    fun showPermissionsDialog(isPermanentlyDecline: Boolean): Any

    /**
     * Hide permissions dialog
     */
    fun hidePermissionsDialog(): Any

    /**
     * Go to app permissions references
     */
    fun onGoToAppReferences()
}
