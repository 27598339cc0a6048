package ru.velrefen.modern.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/** The shape sets and type scale under the names their callers use. */
val velrefenShapes = VelrefenShapes
val velrefenTextFieldShapes = VelrefenTextFieldShapes
val VelrefenTypography = velrefenTypography
val Roboto = roboto

/** Shapes of the chat bubbles: a tail bubble has its bottom corner on the speaker's side square. */
enum class ZalsaRelBubbleShapes(val roundedCornerShape: RoundedCornerShape) {
    UserRegular(RoundedCornerShape(12.dp)),
    /**
     * RoundedCornerShape takes topStart, topEnd, bottomEnd and bottomStart in that order, so the
     * user's tail squares bottomEnd and the interlocutor's tail squares bottomStart.
     */
    UserBubbleTail(RoundedCornerShape(12.dp, 12.dp, 0.dp, 12.dp)),
    InterlocutorBubbleRegular(RoundedCornerShape(12.dp)),
    InterlocutorBubbleTail(RoundedCornerShape(12.dp, 12.dp, 12.dp, 0.dp)),
}

/**
 * The app's theme: Material 2 type scale over Roboto and a light palette from the SDK colours; the
 * Material 3 theme inside gives the M3 components the same shapes.
 */
@Composable
fun VelrefenTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colors = lightColors(
            primary = VelrefenSdkConfigManager.ColorPalette.accentMain,
            background = VelrefenSdkConfigManager.ColorPalette.basicBgPrimary,
            surface = VelrefenSdkConfigManager.ColorPalette.basicBgForeground,
            error = VelrefenSdkConfigManager.ColorPalette.basicOnBgAlert,
        ),
        typography = velrefenTypography,
    ) {
        // Only shapes are passed, so the Material 3 colours and type stay at the M3 defaults.
        androidx.compose.material3.MaterialTheme(shapes = velrefenShapes, content = content)
    }
}
