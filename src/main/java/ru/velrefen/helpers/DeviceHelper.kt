package ru.velrefen.helpers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings

/**
 * Device and app facts for the User-Agent and App-Version headers, plus the system screens the app
 * sends the user to.
 */
object DeviceHelper {

    val osVersion: String
        get() = Build.VERSION.RELEASE

    /**
     * Manufacturer then model, separated by a single space.
     */
    val deviceName: String
        get() = "${Build.MANUFACTURER} ${Build.MODEL}"

    /**
     * The versionName of the installed package; empty if the package manager cannot tell it.
     */
    fun getAppVersion(context: Context): String = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }

    /**
     * Opens this app's system settings page, where the user grants a permission denied before. A
     * null context does nothing.
     */
    fun openPermissionsScreen(context: Context?) {
        if (context == null) return
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        // Starting an activity from a context that is not an Activity requires NEW_TASK, or
        // startActivity throws.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * A new FlashlightHelper is created on every call, so no instance is kept between calls.
     */
    fun setFlashlight(context: Context, isOn: Boolean) = FlashlightHelper().setFlashlight(context, isOn)
}
