/*
 * Supplies the animation spec for a Dp value driven by a Boolean transition: a very slow spring
 * that is close to critically damped.
 */
package ru.velrefen.modern.ui.screens.services.category.category_fragment.components

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/**
 * A damping ratio of 0.95 gives almost no overshoot, so the value settles without visible
 * bouncing.
 */
val CategoryDescriptionAnimatedMaxHeight: @Composable Transition.Segment<Boolean>.() -> FiniteAnimationSpec<Dp> = {
    spring(
        dampingRatio = 0.95f,
        stiffness = Spring.StiffnessVeryLow
    )
}
