/*
 * Pops the back stack through ServiceInfo with its state saved, then relaunches it single-top.
 */
package ru.velrefen.modern.ui.navigation.services

import androidx.navigation.NavOptionsBuilder
import ru.velrefen.modern.ui.navigation.ServiceInfo

internal object NavHostNavigateToServiceInfoClosure : (NavOptionsBuilder) -> Unit {

    override fun invoke(builder: NavOptionsBuilder) = with(builder) {
        popUpTo(ServiceInfo.ROUTE) {
            // Kept so that restoreState below can bring it back.
            saveState = true
            inclusive = true
        }
        launchSingleTop = true
        restoreState = true
    }
}
