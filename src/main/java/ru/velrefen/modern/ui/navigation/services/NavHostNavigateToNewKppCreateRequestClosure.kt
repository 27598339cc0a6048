/*
 * Pops the back stack through NewKppCreateRequest, saving the popped state, then relaunches it
 * single-top.
 */
package ru.velrefen.modern.ui.navigation.services

import androidx.navigation.NavOptionsBuilder
import ru.velrefen.modern.ui.navigation.NewKppCreateRequest

internal object NavHostNavigateToNewKppCreateRequestClosure : (NavOptionsBuilder) -> Unit {

    override fun invoke(builder: NavOptionsBuilder) = with(builder) {
        popUpTo(NewKppCreateRequest.ROUTE) {
            saveState = true
            inclusive = true
        }
        launchSingleTop = true
        // Restores the state the pop just saved instead of starting fresh.
        restoreState = true
    }
}
