/*
 * Builds an intent for PermissionsActivity that carries the permissions to request and a text
 * resource id. It then starts the activity through the caller's launcher, so the result comes back
 * to that launcher's callback.
 */
package ru.velrefen.modern.ui.navigation

import android.content.Intent

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity

import ru.velrefen.app.screens.permissions.PermissionsActivity

fun openPermissionActivity(
    activity: FragmentActivity,
    permissions: Array<String>,
    textResourceId: Int,
    permissionsLauncher: ActivityResultLauncher<Intent>?
) {
    val intent = Intent(activity, PermissionsActivity::class.java)
    intent.putExtra("EXTRA_PERMISSIONS", permissions)
    intent.putExtra("EXTRA_PERMISSION_TEXT", textResourceId)
    // When the launcher is null, nothing is launched and no error is raised.
    permissionsLauncher?.launch(intent)
}
