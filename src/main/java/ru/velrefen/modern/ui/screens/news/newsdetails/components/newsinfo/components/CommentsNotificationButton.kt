/*
 * Shows a comments-notification icon, a spinner or nothing, depending on the state passed in, and
 * reports taps through onClick. In the loaded state, a tap may first ask the system for the
 * notification permission, and the callback then gets the grant result; otherwise it gets true
 * directly. Nothing here holds the toggle value, so the caller must supply a new state after
 * onClick for the icon to change.
 */
package ru.velrefen.modern.ui.screens.news.newsdetails.components.newsinfo.components

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import ru.velrefen.R
import ru.velrefen.sdk.core.VelrefenSdkConfigManager.ColorPalette
import ru.velrefen.utils.PermissionsChecker

@Composable
fun CommentsNotificationButton(
    modifier: Modifier = Modifier,
    state: CommentsNotificationButtonState,
    onClick: (enabled: Boolean) -> Unit
) {
    // Gone emits no UI, so the button takes no space in the layout.
    when (state) {
        is CommentsNotificationButtonState.Gone -> {}
        is CommentsNotificationButtonState.Loaded -> {
            CommentsNotificationButtonLoaded(modifier, state.enabled, onClick)
        }
        is CommentsNotificationButtonState.Loading -> {
            CommentsNotificationButtonLoading()
        }
    }
}

@Composable
private fun CommentsNotificationButtonLoaded(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    onClick: (enabled: Boolean) -> Unit
) {
    // Registered during composition, as the Activity Result API requires; the boolean result says
    // whether the user granted the permission and is passed on unchanged to onClick.
    val notificationsPermissionsResultLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = { onClick(it) }
    )
    Box(
        modifier = modifier.height(48.dp),
        contentAlignment = Alignment.Center
    ) {
        // Read here in composition because the click lambda below cannot read composition locals
        // itself.
        val context = LocalContext.current
        val source = remember { MutableInteractionSource() }
        // The drawable picked from enabled is the only visible difference between the two loaded
        // states.
        Icon(
            painterResource(
                id = if (enabled) R.drawable.ic_comments_notification_enabled
                else R.drawable.ic_comments_notification_disabled
            ),
            "Comments notification button",
            modifier = Modifier
                .size(24.dp)
                .indication(
                    interactionSource = source,
                    indication = null,
                )
                .clickable {
                    // Every branch ends in an onClick call; false reaches the caller only when a
                    // permission request is refused.
                    if (enabled) {
                        onClick(true)
                    } else if (!enabled) {
                        // Prompts only while the permission is denied; if it is already granted,
                        // the callback fires at once with true.
                        if (PermissionsChecker(context).permissionsDenied(arrayOf(NOTIFICATIONS_PERMISSIONS))) {
                            notificationsPermissionsResultLauncher.launch(NOTIFICATIONS_PERMISSIONS)
                        } else {
                            onClick(true)
                        }
                    }
                },
            tint = ColorPalette.basicOnBgPrimary,
        )
    }
}

@Composable
private fun CommentsNotificationButtonLoading(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.size(48.dp),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(24.dp),
            color = ColorPalette.basicOnBgPrimary,
            strokeWidth = 2.dp
        )
    }
}

/**
 * POST_NOTIFICATIONS is the runtime permission that Android 13 and later require before an app may
 * post notifications.
 */
private const val NOTIFICATIONS_PERMISSIONS = Manifest.permission.POST_NOTIFICATIONS
