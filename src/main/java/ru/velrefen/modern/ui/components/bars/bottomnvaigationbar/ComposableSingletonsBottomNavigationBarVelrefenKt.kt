/*
 * Holds a composable lambda that draws the bottom navigation bar inside a Surface coloured with
 * the SDK palette's background, using a nav controller remembered within the lambda itself.
 */
package ru.velrefen.modern.ui.components.bars.bottomnvaigationbar

import androidx.compose.foundation.background
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController

import ru.velrefen.sdk.core.VelrefenSdkConfigManager

object ComposableSingletonsBottomNavigationBarVelrefenKt {
    // Bottom navigation bar on the palette background, with a no-op item callback
    internal val lambda_1: @Composable () -> Unit = {
        val navController = rememberNavController()
        Surface(modifier = Modifier.background(VelrefenSdkConfigManager.ColorPalette.background)) {
            // Passes an empty item list and a click handler that does nothing, so no entries or
            // navigation come from this call.
            BaseBottomNavigationBar(
                items = emptyList(),
                controller = navController,
                onItemClick = { }
            )
        }
    }
}
