package ru.zalsarel.ui.components.dialogs.permissions

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so the dialog state can be saved and restored with the screen.
 */
sealed class PermissionDialogState : Parcelable {

    @Parcelize
    object Gone : PermissionDialogState()

    /**
     * Both fields have defaults, so Visible() on its own is valid and carries no permissions.
     */
    @Parcelize
    class Visible(
        val permissionsArray: Array<String>? = null,
        val isPermanentlyDecline: Boolean = false,
    ) : PermissionDialogState()
}
