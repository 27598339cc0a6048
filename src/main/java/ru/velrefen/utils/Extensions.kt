/*
 * Top-level extension helpers for runtime permission checks and requests, opening this app's
 * system settings page, API-level-aware reads of Parcelable and Serializable extras, Compose
 * scrolling and text-unit conversion, and flattening QrData into a pipe-delimited string. Their
 * only shared state is the first-run permission flag in LocalSettingsHelper, which
 * requestPermissionList reads and clears.
 */
package ru.velrefen.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.google.android.material.tabs.TabLayout

import java.io.Serializable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import ru.velrefen.R
import ru.velrefen.helpers.DatesHelper
import ru.velrefen.app.screens.permissions.PermissionsActivity
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.domain.models_old.QrData
import ru.velrefen.domain.models_old.progress.RegistrationProgress

/**
 * True only when PermissionsChecker reports none of the given permissions as denied; it accepts
 * any permission array, not only storage ones.
 */
fun Context.haveStoragePermission(requestPermissions: Array<String>): Boolean {
    return !PermissionsChecker(this).permissionsDenied(
        requestPermissions
    )
}

/**
 * Opens the system app-details screen for this package; FLAG_ACTIVITY_NEW_TASK is needed because
 * the receiver may be a non-Activity Context.
 */
fun Context.goToSettings() {
    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:$packageName")).apply {
        addCategory(Intent.CATEGORY_DEFAULT)
    }.run {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(this)
    }
}

fun Activity.requestPermissionList(permissions: Array<String>, code: Int): Boolean {
    var hasPermissions = true
    // On the first call, all permissions are requested at once and the flag is cleared, so every
    // later call takes the check-and-rationale path below.
    if (LocalSettingsHelper.isRequestPermissionFirst) {
        ActivityCompat.requestPermissions(this, permissions, code)
        LocalSettingsHelper.isRequestPermissionFirst = false
        PermissionsChecker(this).permissionsDenied(
            permissions
        )
    } else {
        if (ContextCompat.checkSelfPermission(
                this,
                permissions.toString()
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // When the system would show a rationale, no request is made and false is returned.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    permissions.toString()
                )
            ) {
                ActivityCompat.requestPermissions(this, permissions, code)
                hasPermissions =
                    !PermissionsChecker(this).permissionsDenied(permissions)
            } else {
                hasPermissions = false
            }
        } else {
            hasPermissions = true
        }
    }
    return hasPermissions
}

fun Activity.showNoAccess(permissions: Array<String>, requestCode: Int = 1200) {
    // Passes the permissions and a help text to PermissionsActivity; the outcome comes back in the
    // caller's activity result under requestCode.
    PermissionsActivity.startActivityForResult(
        this,
        requestCode,
        R.string.permissions_string_camera_and_storage_help_text,
        *permissions
    )
}

/**
 * A dot badge on the tab; removeBadge() takes it away.
 */
fun TabLayout.Tab.showBadge() {
    orCreateBadge.isVisible = true
}

/** Dp to pixels by the screen density, e.g. 2.px in a view's stroke width. */
val Int.px: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Sets the stage one past current: for example, current 2 sets registrationStage to 3.
 */
fun RegistrationProgress.up() {
    registrationStage = current + 1
}

/**
 * The class-typed getters exist only from API 33; below that the deprecated untyped ones are used,
 * and reified T supplies the class for the newer call. The three helpers below split the same way.
 */
inline fun <reified T : Parcelable> Intent.parcelable(key: String): T? = when {
    Build.VERSION.SDK_INT >= 33 -> getParcelableExtra(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelableExtra<T>(key)
}

inline fun <reified T : Parcelable> Bundle.parcelable(key: String): T? = when {
    Build.VERSION.SDK_INT >= 33 -> getParcelable(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelable<T>(key)
}

inline fun <reified T : Serializable> Bundle.serializable(key: String): T? = when {
    Build.VERSION.SDK_INT >= 33 -> getSerializable(key, T::class.java)
    else -> @Suppress("DEPRECATION") getSerializable(key) as T?
}

inline fun <reified T : Serializable> Intent.serializable(key: String): T? = when {
    Build.VERSION.SDK_INT >= 33 -> getSerializableExtra(key, T::class.java)
    else -> @Suppress("DEPRECATION") getSerializableExtra(key) as T?
}

fun CoroutineScope.scrollToPosition(listState: LazyListState, position: Int = 0) {
    // Returns at once; the animated scroll runs in a coroutine of this scope and stops if the
    // scope is cancelled. The default target is the first item.
    launch {
        listState.animateScrollToItem(position)
    }
}

fun QrData.toQrDataString(): String {
    // Joins the fields as Key=value pairs separated by | in a fixed order, for example
    // Name=A|Purpose=B|… ending with middleName.
    var stringBuilder: StringBuilder = StringBuilder()
    with(stringBuilder) {
        append("Name=" + recipientName)
        append("|Purpose=" + purpose)
        append("|PayeeINN=" + payeeINN)
        append("|PersonalAcc=" + personalAcc)
        append("|BankName=" + bankName)
        append("|BIC=" + bic)
        append("|CorrespAcc=" + correspAcc)
        append("|persAcc=" + persAcc)
        append("|payerAddress=" + payerAddress)
        append("|paymPeriod=" + paymPeriod)
        append("|Sum=" + sum)
        append("|firstName=" + firstName)
        append("|lastName=" + lastName)
        append("|middleName=" + middleName)
    }
    return stringBuilder.toString()
}

/**
 * Must run during composition because it reads LocalDensity. Inside with(density), the call uses
 * Density's TextUnit-to-Dp conversion, so 16.sp at font scale 1 gives 16.dp.
 */
@Composable
fun TextUnit.toDp(): Dp = this.run {
    val density = LocalDensity.current

    return@run with(density) {
        this@toDp.toDp()
    }
}

/** Seconds since the epoch at the start of the given day, as text, e.g. for a MediaStore DATE_ADDED cutoff. */
fun formatDatestamp(day: Int, month: Int, year: Int): String = DatesHelper.formatDatestamp(day, month, year)
