package ru.velrefen.modern.ui.screens.main

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Параллельно загружает данные пользователя и обновляет бейджи */
internal class MainViewModelInitClosure1x2(private val viewModel: MainViewModel) :
    suspend (CoroutineScope) -> Job {
    override suspend fun invoke(scope: CoroutineScope): Job {
        scope.launch {
            // Загружаем информацию о пользователе
            viewModel.loadUserInfo()
        }
        // Only the badges job is returned, so joining it does not wait for loadUserInfo, which
        // runs separately in the same scope.
        return scope.launch {
            // Обновляем бейджи
            viewModel.refreshBadges()
        }
    }
}
