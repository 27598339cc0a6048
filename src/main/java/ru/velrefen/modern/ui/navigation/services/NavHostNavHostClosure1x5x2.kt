/*
 * Forwards a back press to the activity's dispatcher immediately, with no delay, each time the
 * callback runs.
 */
package ru.velrefen.modern.ui.navigation.services

import androidx.fragment.app.FragmentActivity

internal class NavHostNavHostClosure1x5x2(private val activity: FragmentActivity) : Function0<Unit> {

    override fun invoke() = onBack()

    /** Обработка нажатия на кнопку "Назад" */
    private fun onBack() {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
