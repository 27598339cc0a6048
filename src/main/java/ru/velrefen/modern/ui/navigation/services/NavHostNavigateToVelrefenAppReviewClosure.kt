package ru.velrefen.modern.ui.navigation.services

import androidx.navigation.NavOptionsBuilder
import ru.velrefen.modern.ui.navigation.VelrefenAppReview

/**
 * Inclusive pop of VelrefenAppReview keeps a single copy on the stack, reusing its saved state.
 */
internal object NavHostNavigateToVelrefenAppReviewClosure : (NavOptionsBuilder) -> Unit {

    override fun invoke(builder: NavOptionsBuilder) = with(builder) {
        popUpTo(VelrefenAppReview.ROUTE) {
            saveState = true
            inclusive = true
        }
        launchSingleTop = true
        // Brings back the state saved when an earlier copy was popped.
        restoreState = true
    }
}
