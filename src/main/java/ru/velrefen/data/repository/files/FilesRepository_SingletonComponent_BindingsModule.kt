/*
 * Hilt binding that supplies FilesRepositoryImpl wherever FilesRepository is injected app-wide,
 * unscoped, so each injection gets a new instance.
 */
package ru.velrefen.data.repository.files

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ru.velrefen.domain.repository.files.FilesRepository

@Module
@InstallIn(SingletonComponent::class)
interface FilesRepository_SingletonComponent_BindingsModule {

    @Binds
    fun bindFilesRepositoryImpl(implementation: FilesRepositoryImpl): FilesRepository
}
