/*
 * Defines two shared color lists: five shimmer grays, the first two identical, and two black
 * shadow tones with differing alpha.
 */
@file:JvmName("DomopultM3ColorsKt")

package ru.velrefen.modern.ui.theme

import androidx.compose.ui.graphics.Color

val colorVelrefenShimmer = listOf(
    Color(0xFFD5D7DD),
    Color(0xFFD5D7DD),
    Color(0xFFDCDEE2),
    Color(0xFFE8E8EA),
    Color(0xFFF5F5F5)
)

val colorVelrefenShadow = listOf(
    Color(0x4d000000),
    Color(0x26000000)
)
