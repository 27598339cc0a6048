package ru.velrefen.modern.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Shimmer gradient stops; the first two are equal, so the darkest shade covers a wider band.
 */
val colorVelrefenShimmer: List<Color> = listOf(
    Color(0xFFD5D7DD),
    Color(0xFFD5D7DD),
    Color(0xFFDCDEE2),
    Color(0xFFE8E8EA),
    Color(0xFFF5F5F5),
)
