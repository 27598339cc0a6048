/*
 * Exposes the list of initialized host packages by delegating to an extension function on the held
 * PackageManager.
 */
package com.vk.push.core.data.source

import android.content.pm.PackageManager
import com.vk.push.core.utils.getInitializedHostPackages

class PackageManagerDataSource(
    private val packageManager: PackageManager
) {
    fun getInitializedHostPackages(): List<String> {
        return packageManager.getInitializedHostPackages()
    }
}
