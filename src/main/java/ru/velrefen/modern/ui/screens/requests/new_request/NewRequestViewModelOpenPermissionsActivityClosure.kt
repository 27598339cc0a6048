/*
 * Orbit intent body that asks the screen, through a side effect, to open the permissions activity
 * for the camera with a help text resource.
 */
package ru.velrefen.modern.ui.screens.requests.new_request

import android.Manifest
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import ru.velrefen.R

internal class NewRequestViewModelOpenPermissionsActivityClosure :
    suspend (SimpleSyntax<NewRequestState, NewRequestSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<NewRequestState, NewRequestSideEffect>) {
        // The array holds just the camera permission, paired below with its help string.
        val requiredPermissions = arrayOf(Manifest.permission.CAMERA)
        syntax.postSideEffect(
            NewRequestSideEffect.OpenPermissionsActivity(
                requiredPermissions,
                R.string.permissions_string_camera_help_text,
            )
        )
    }
}
