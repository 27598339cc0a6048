/*
 * Asks the UI, through a side effect, to open the permissions activity for the camera permission
 * alone, with an explanatory help string; screen state is not changed.
 */
package ru.velrefen.modern.ui.screens.requests.revision

import android.Manifest
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import ru.velrefen.R

internal class RevisionScreenViewModelOpenPermissionsActivityClosure :
    suspend (SimpleSyntax<RevisionScreenState, RevisionScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<RevisionScreenState, RevisionScreenSideEffect>) {
        // The permission array and text resource travel together in the effect, so the activity
        // shows help text that matches the permission being requested.
        syntax.postSideEffect(
            RevisionScreenSideEffect.OpenPermissionsActivity(
                permissions = arrayOf(Manifest.permission.CAMERA),
                textResourceId = R.string.permissions_string_camera_help_text
            )
        )
    }
}
