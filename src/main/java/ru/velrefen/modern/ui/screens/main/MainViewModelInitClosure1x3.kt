package ru.velrefen.modern.ui.screens.main

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Параллельно подключает firebase messaging и инициализирует chat библиотеку */
internal class MainViewModelInitClosure1x3(private val viewModel: MainViewModel) :
    suspend (CoroutineScope) -> Job {
    override suspend fun invoke(scope: CoroutineScope): Job {
        scope.launch {
            // Подключаем firebase messaging
            viewModel.initFCMNotification()
        }
        // Only the chat library job is returned; joining it does not wait for the FCM setup, which
        // may still be running in scope.
        return scope.launch {
            // Инициализируем chat библиотеку
            viewModel.initChatLibrary()
        }
    }
}
