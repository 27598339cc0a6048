/*
 * Builds the app's Material 3 theme from a fixed light color scheme and the Roboto-based
 * typography, and wraps the given content in it.
 */
package ru.zalsarel.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * ZalsaRelTheme always passes this scheme, whatever the system dark mode. Color roles not listed
 * keep lightColorScheme's defaults.
 */
private val LightColorScheme = lightColorScheme(
    primary = Color(0xFF088365),
    onPrimary = Color.White,
    secondary = Color(0xFFEAFFFA),
    onSecondary = Color.White,
    background = Color(0xFFB4B3B3),
    onBackground = Color.Black,
    surface = Color.White,
    onSurface = Color.Black,
    error = Color(0xFFFFDAD3)
)

@Composable
fun ZalsaRelTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = LightColorScheme,
        typography = VelrefenTypography,
        content = content
    )
}
