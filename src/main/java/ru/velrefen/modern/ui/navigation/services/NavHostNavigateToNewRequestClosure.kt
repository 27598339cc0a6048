/*
 * Pops the back stack through NewRequest, saving its state, then relaunches it single-top with
 * that state restored.
 */
package ru.velrefen.modern.ui.navigation.services

import androidx.navigation.NavOptionsBuilder
import ru.velrefen.modern.ui.navigation.NewRequest

internal object NavHostNavigateToNewRequestClosure : (NavOptionsBuilder) -> Unit {

    override fun invoke(builder: NavOptionsBuilder) = with(builder) {
        popUpTo(NewRequest.route) {
            saveState = true
            inclusive = true
        }
        // Prevents a second copy at the top.
        launchSingleTop = true
        restoreState = true
    }
}
