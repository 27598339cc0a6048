/*
 * Builds a ChatScreenViewModel by wiring its whole dependency graph by hand. A local data source
 * over the chat database and a remote one over ChatConfigManager.apiMethodsChat are combined with
 * a NetworkChecker into one ChatRepository, which every use case then shares. The optional
 * requestId reaches the ViewModel only through a freshly made SavedStateHandle. Each call creates
 * new instances of everything, including a new WebSocketManager, so two ViewModels built here
 * share none of these objects. Construction order matters because SyncCommentsUseCase takes the
 * already built SendCommentUseCase.
 */
package ru.zalsarel.utils

import android.content.Context

import androidx.lifecycle.SavedStateHandle

import ru.zalsarel.core.ChatConfigManager
import ru.zalsarel.data.database.ChatDatabase
import ru.zalsarel.data.repository.ChatRepositoryImpl
import ru.zalsarel.data.repository.datasources.local.ChatLocalDataSource
import ru.zalsarel.data.repository.datasources.local.ChatLocalDataSourceImpl
import ru.zalsarel.data.repository.datasources.remote.ChatRemoteDataSource
import ru.zalsarel.data.repository.datasources.remote.ChatRemoteDataSourceImpl
import ru.zalsarel.domain.repository.ChatRepository
import ru.zalsarel.domain.usecase.BuildChatItemDataUseCase
import ru.zalsarel.domain.usecase.DeleteCommentUseCase
import ru.zalsarel.domain.usecase.GetChatItemsUseCase
import ru.zalsarel.domain.usecase.GetCommentsUseCase
import ru.zalsarel.domain.usecase.GetRequestInfoUseCase
import ru.zalsarel.domain.usecase.InsertCommentUseCase
import ru.zalsarel.domain.usecase.SendCommentUseCase
import ru.zalsarel.domain.usecase.SyncCommentsUseCase
import ru.zalsarel.domain.usecase.UpdateCacheUseCase
import ru.zalsarel.network.websockets.WebSocketManager
import ru.zalsarel.ui.screens.chat.ChatScreenViewModel

/**
 * Фабрика для создания ChatScreenViewModel.
 */
object ChatScreenViewModelFactory {

    fun create(
        context: Context,
        requestId: Long?
    ): ChatScreenViewModel {

        // The handle starts empty, so a null requestId leaves the "requestId" key absent instead
        // of storing null.
        val savedStateHandle = SavedStateHandle().also {
            if (requestId != null) it["requestId"] = requestId
        }

        val networkChecker = NetworkChecker(context)

        // ── Репозиторий ─────────────────────────────────────────────────────
        val localDataSource: ChatLocalDataSource =
            ChatLocalDataSourceImpl(ChatDatabase.getDatabase(context))

        // apiMethodsChat is read when create runs, and the remote source is handed whatever
        // ChatConfigManager holds at that time.
        val remoteDataSource: ChatRemoteDataSource =
            ChatRemoteDataSourceImpl(ChatConfigManager.apiMethodsChat)

        // The upcast makes every use case below depend only on the ChatRepository interface, and
        // all of them share this single instance.
        val chatRepository = ChatRepositoryImpl(
            context            = context,
            localDataSource    = localDataSource,
            remoteDataSource   = remoteDataSource,
            networkChecker = networkChecker
        ) as ChatRepository

        // ── UseCase-ы ───────────────────────────────────────────────────────
        val getRequestInfoUseCase   = GetRequestInfoUseCase(chatRepository)
        val getCommentsUseCase      = GetCommentsUseCase(chatRepository)
        val getChatItemsUseCase     = GetChatItemsUseCase(
            chatRepository = chatRepository,
            buildChatItemDataUseCase = BuildChatItemDataUseCase()
        )
        val sendCommentUseCase      = SendCommentUseCase( chatRepository = chatRepository, context = context)
        // Sync receives the same SendCommentUseCase instance built above, so this line must stay
        // after that one.
        val syncCommentsUseCase     = SyncCommentsUseCase(chatRepository, sendCommentUseCase)
        val insertCommentUseCase    = InsertCommentUseCase(chatRepository)
        val deleteCommentUseCase    = DeleteCommentUseCase(chatRepository)
        val updateCacheUseCase      = UpdateCacheUseCase(chatRepository)

        // ── ViewModel ───────────────────────────────────────────────────────
        return ChatScreenViewModel(
            savedStateHandle          = savedStateHandle,
            webSocketManager          = WebSocketManager(),
            getRequestInfoUseCase     = getRequestInfoUseCase,
            getCommentsUseCase        = getCommentsUseCase,
            getChatItemsUseCase       = getChatItemsUseCase,
            sendCommentUseCase        = sendCommentUseCase,
            syncCommentsUseCase       = syncCommentsUseCase,
            insertCommentUseCase      = insertCommentUseCase,
            deleteCommentUseCase      = deleteCommentUseCase,
            updateCacheUseCase        = updateCacheUseCase
        )
    }
}
