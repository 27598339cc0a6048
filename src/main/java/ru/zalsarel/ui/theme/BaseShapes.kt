/*
 * Shared corner shapes: three general radii, plus two chat bubble shapes that each leave one
 * bottom corner square.
 */
package ru.zalsarel.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object BaseShapes {
    val small = RoundedCornerShape(8.dp)

    val medium = RoundedCornerShape(12.dp)

    val large = RoundedCornerShape(24.dp)

    /**
     * The arguments run top-start, top-end, bottom-end, bottom-start, so this shape squares
     * bottom-end and the next one squares bottom-start.
     */
    val userBubbleShape = RoundedCornerShape(12.dp, 12.dp, 0.dp, 12.dp)

    val interlocutorBubbleShape = RoundedCornerShape(12.dp, 12.dp, 12.dp, 0.dp)

    val allCornersRoundedShape = RoundedCornerShape(12.dp)
}
