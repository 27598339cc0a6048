/*
 * Lets a screen trigger the activity's back handling through a plain no-argument callback.
 */
package ru.velrefen.modern.ui.navigation.services

import androidx.fragment.app.FragmentActivity

internal class CategoryBackAction(private val activity: FragmentActivity) : Function0<Unit> {

    override fun invoke() = onBack()

    /** Обработка нажатия на кнопку "Назад" */
    private fun onBack() = activity.onBackPressedDispatcher.onBackPressed()
}
