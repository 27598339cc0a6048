/*
 * Defines two Material 3 shape sets that share the same 8, 12 and 24 dp corner radii.
 */
@file:JvmName("ShapeKt")

package ru.velrefen.modern.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.ui.unit.dp

val VelrefenShapes = Shapes(
    small = RoundedCornerShape(8.dp),
    medium = RoundedCornerShape(12.dp),
    large = RoundedCornerShape(24.dp),
)

/**
 * With two arguments RoundedCornerShape fills only topStart and topEnd, so bottom corners stay
 * square.
 */
val VelrefenTextFieldShapes = Shapes(
    small = RoundedCornerShape(8.dp, 8.dp),
    medium = RoundedCornerShape(12.dp, 12.dp),
    large = RoundedCornerShape(24.dp, 24.dp),
)
