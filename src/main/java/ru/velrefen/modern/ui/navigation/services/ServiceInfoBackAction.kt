package ru.velrefen.modern.ui.navigation.services

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity

/** Вызов обработчика нажатия на кнопку "Назад" с задержкой 300 мс */
internal class ServiceInfoBackAction(private val activity: FragmentActivity) : Function0<Unit> {

    override fun invoke() = onBack()

    /** Обработка нажатия на кнопку "Назад" */
    private fun onBack() {
        // The back press is posted to the main thread 300 ms later instead of run at once, so it
        // runs after the current frame.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                activity.onBackPressedDispatcher.onBackPressed()
            },
            300,
        )
    }
}
