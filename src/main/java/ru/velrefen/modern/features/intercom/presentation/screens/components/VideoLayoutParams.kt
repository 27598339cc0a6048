/*
 * Immutable bundle of rotation, scale and size for drawing the video.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.components

import androidx.compose.ui.unit.Dp

data class VideoLayoutParams(
    val rotation: Float,
    val scale: Float,
    val width: Dp,
    val height: Dp
)
