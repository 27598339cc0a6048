package ru.velrefen.utils

import android.content.Context
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

/**
 * An empty array gives false, since any() then finds nothing denied.
 */
class PermissionsChecker(private val context: Context) {
    /**
     * True when at least one of the permissions is not granted.
     */
    fun permissionsDenied(permissions: Array<String>): Boolean =
        permissions.any { ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED }
}
