/*
 * Pops the back stack through Subcategory, saving its state, then relaunches it single-top with
 * that state restored.
 */
package ru.velrefen.modern.ui.navigation.services

import androidx.navigation.NavOptionsBuilder
import ru.velrefen.modern.ui.navigation.Subcategory

internal object NavHostNavigateToSubcategoryClosure : (NavOptionsBuilder) -> Unit {

    override fun invoke(builder: NavOptionsBuilder) = with(builder) {
        popUpTo(Subcategory.ROUTE) {
            saveState = true
            // Drops the matched entry as well, avoiding a stacked duplicate.
            inclusive = true
        }
        launchSingleTop = true
        restoreState = true
    }
}
