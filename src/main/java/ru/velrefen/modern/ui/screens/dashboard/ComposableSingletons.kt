/*
 * Holds two composable lambdas as object fields, so each is created once and reused wherever slot
 * content is expected. Both draw a drawable icon with no content description, tinted with the SDK
 * palette's active primary-button color.
 */
package ru.velrefen.modern.ui.screens.dashboard

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import ru.velrefen.R
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

internal object ComposableSingletons {
    /**
     * Document icon, padded 12dp horizontally and 10dp vertically.
     */
    val lambda1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_document),
            contentDescription = null,
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp),
            tint = VelrefenSdkConfigManager.ColorPalette.buttonPrimaryOnBgActive,
        )
    }
    /**
     * Arrow icon, drawn without extra padding.
     */
    val lambda2: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_arrow_right),
            contentDescription = null,
            tint = VelrefenSdkConfigManager.ColorPalette.buttonPrimaryOnBgActive,
        )
    }
}
