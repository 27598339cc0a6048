/*
 * Writes two review settings to the LocalRepository singleton, then navigates to the app review
 * screen with a null argument.
 */
package ru.velrefen.modern.ui.navigation.services

import androidx.navigation.NavHostController
import ru.velrefen.modern.ui.navigation.requests.navigateToVelrefenAppReview
import java.util.Calendar
import ru.velrefen.data.LocalRepository

internal class NavHostNavHostClosure1x5x1(private val controller: NavHostController) : Function0<Unit> {

    override fun invoke() = onReview()

    /** Откладывает запрос отзыва на 14 дней и открывает экран отзыва о приложении */
    private fun onReview() {
        LocalRepository.getInstance().apply {
            // Adding to DAY_OF_YEAR carries over month and year ends, so 14 days from the 25th of
            // a 31-day month lands on the 8th of the next.
            val calendar = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 14) }
            setAskToReviewDate(calendar.time)
            setAppReviewDialogShown(false)
        }
        controller.navigateToVelrefenAppReview(null)
    }
}
