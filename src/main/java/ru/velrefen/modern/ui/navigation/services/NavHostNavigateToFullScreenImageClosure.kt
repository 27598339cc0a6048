/*
 * Pops the back stack through FullScreenImage, saving its state, then relaunches it single-top.
 */
package ru.velrefen.modern.ui.navigation.services

import androidx.navigation.NavOptionsBuilder
import ru.velrefen.modern.ui.navigation.FullScreenImage

internal object NavHostNavigateToFullScreenImageClosure : (NavOptionsBuilder) -> Unit {

    override fun invoke(builder: NavOptionsBuilder) = with(builder) {
        popUpTo(FullScreenImage.ROUTE) {
            saveState = true
            // Removes the matched entry too, so the new one replaces it.
            inclusive = true
        }
        launchSingleTop = true
        restoreState = true
    }
}
