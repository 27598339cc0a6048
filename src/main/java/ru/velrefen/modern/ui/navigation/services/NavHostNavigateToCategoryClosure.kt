/*
 * Pops the back stack through the Category entry, saving its state, and launches Category
 * single-top.
 */
package ru.velrefen.modern.ui.navigation.services

import androidx.navigation.NavOptionsBuilder
import ru.velrefen.modern.ui.navigation.Category

internal object NavHostNavigateToCategoryClosure : (NavOptionsBuilder) -> Unit {

    override fun invoke(builder: NavOptionsBuilder) = with(builder) {
        popUpTo(Category.ROUTE) {
            saveState = true
            inclusive = true
        }
        launchSingleTop = true
        // The saved state is not restored, so Category starts fresh.
        restoreState = false
    }
}
