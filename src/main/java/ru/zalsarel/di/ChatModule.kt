/*
 * Provides chat singletons to Dagger: the API methods object held by ChatConfigManager, the
 * ChatDatabase returned by getDatabase, and a freshly built WebSocketManager.
 */
package ru.zalsarel.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import ru.zalsarel.core.ChatConfigManager
import ru.zalsarel.data.database.ChatDatabase
import ru.zalsarel.network.ApiMethodsChat
import ru.zalsarel.network.websockets.WebSocketManager

@Module
internal class ChatModule {

    @Provides
    @Singleton
    internal fun provideApiMethodsChat(): ApiMethodsChat {
        return ChatConfigManager.apiMethodsChat
    }

    @Provides
    @Singleton
    internal fun provideDatabase(@ApplicationContext context: Context): ChatDatabase? {
        return ChatDatabase.getDatabase(context)
    }

    @Provides
    @Singleton
    internal fun provideWebSocketManager(): WebSocketManager {
        // Scoped @Singleton, so every injection point shares this one instance.
        return WebSocketManager()
    }
}
