/*
 * Shows a full-screen error state for a camera view, with an icon, a failure message and one
 * action button. The two public entry points differ only in which string resources they pass to
 * one shared private layout, and both hand the caller's onRetry to that layout's button. The
 * layout paints its background from the SDK colour palette and stacks its content in the centre.
 * The previews and the three lambda values render each variant with a no-op callback.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.components.camerafragment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.velrefen.R
import ru.velrefen.modern.ui.components.buttons.ButtonPrimary
import ru.velrefen.modern.ui.components.textfields.BaseText
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.sdk.core.VelrefenSdkConfigManager
import ru.zalsarel.ui.components.buttons.DefaultPreviews

/**
 * The icon and message stay fixed here, and only the button label follows isIncomingCall: true
 * shows the reconnect label and false shows the back label. Both labels still invoke the same
 * onRetry.
 */
@Composable
internal fun CameraFragmentError(
    isIncomingCall: Boolean,
    onRetry: () -> Unit
) {
    BaseCameraFragmentError(
        iconResId = R.drawable.ic_smart_house_intercom_error,
        textResId = R.string.smart_house_camera_failure,
        btnTextResId = if (isIncomingCall) R.string.smart_house_intercom_reconnect_button else R.string.smart_house_camera_back_button,
        onRetry
    )
}

/**
 * Uses a separate intercom failure message and always shows the reconnect label.
 */
@Composable
internal fun IntercomCameraFragmentError(onRetry: () -> Unit) {
    BaseCameraFragmentError(
        iconResId = R.drawable.ic_smart_house_intercom_error,
        textResId = R.string.smart_house_intercom_camera_failure,
        btnTextResId = R.string.smart_house_intercom_reconnect_button,
        onRetry = onRetry
    )
}

/**
 * The ids are resolved during composition through painterResource and stringResource, so iconResId
 * must name a drawable and the other two must name strings.
 */
@Composable
private fun BaseCameraFragmentError(
    iconResId: Int,
    textResId: Int,
    btnTextResId: Int,
    onRetry: () -> Unit
) {
    // The Box fills all the space it is given and centres the column both vertically and
    // horizontally.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Every variant gets the same contentDescription, and the white tint replaces the
            // drawable's own colours.
            Icon(
                painter = painterResource(iconResId),
                contentDescription = "Intercom error",
                tint = Color.White
            )
            // Full width combined with centre alignment keeps long messages wrapped and centred.
            BaseText(
                text = stringResource(textResId),
                modifier = Modifier.fillMaxWidth(),
                color = Color.White,
                textAlign = TextAlign.Center
            )
            ButtonPrimary(
                text = stringResource(btnTextResId),
                onClick = onRetry
            )
        }
    }
}

/**
 * Each preview wraps its variant in VelrefenTheme with an empty retry lambda.
 */
@Composable
@DefaultPreviews
private fun IncomingCallErrorPreview() {
    VelrefenTheme {
        CameraFragmentError(isIncomingCall = true) {}
    }
}

@Composable
@DefaultPreviews
private fun CameraFragmentErrorPreview() {
    VelrefenTheme {
        CameraFragmentError(isIncomingCall = false) {}
    }
}

@Composable
@DefaultPreviews
private fun IntercomCameraFragmentErrorPreview() {
    VelrefenTheme {
        IntercomCameraFragmentError {}
    }
}

/**
 * Holds the same incoming-call rendering as the first preview. lambda2 and lambda3 mirror the
 * other two previews.
 */
private val lambda1: @Composable () -> Unit = {
    CameraFragmentError(true) {}
}

private val lambda2: @Composable () -> Unit = {
    CameraFragmentError(false) {}
}

private val lambda3: @Composable () -> Unit = {
    IntercomCameraFragmentError {}
}
