/*
 * Binds the chat repository and its remote and local data sources to their implementations, so
 * Dagger constructs the Impl classes wherever the interfaces are requested.
 */
package ru.zalsarel.di

import dagger.Binds
import dagger.Module
import javax.inject.Singleton
import ru.zalsarel.data.repository.ChatRepositoryImpl
import ru.zalsarel.data.repository.datasources.local.ChatLocalDataSource
import ru.zalsarel.data.repository.datasources.local.ChatLocalDataSourceImpl
import ru.zalsarel.data.repository.datasources.remote.ChatRemoteDataSource
import ru.zalsarel.data.repository.datasources.remote.ChatRemoteDataSourceImpl
import ru.zalsarel.domain.repository.ChatRepository

@Module
internal interface RepositoryModule {

    @Binds
    @Singleton
    fun bindChatRepository(impl: ChatRepositoryImpl): ChatRepository

    /**
     * Unscoped, unlike the repository binding, so each injection gets a new data source instance.
     */
    @Binds
    fun bindChatRemoteDataSource(impl: ChatRemoteDataSourceImpl): ChatRemoteDataSource

    @Binds
    fun bindChatLocalDataSource(impl: ChatLocalDataSourceImpl): ChatLocalDataSource
}
