/*
 * Tells Hilt to provide ConfigurationItemRepositoryImpl for ConfigurationItemRepository in the
 * singleton component.
 */
package ru.velrefen.data.repository.configuration_item

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import ru.velrefen.domain.repository.configuration_item.ConfigurationItemRepository

@Module
@InstallIn(SingletonComponent::class)
interface ConfigurationItemRepository_SingletonComponent_BindingsModule {
    /**
     * This binding has no scope annotation, so Hilt may create a new implementation for each
     * injection even though it is installed in SingletonComponent.
     */
    @Binds
    fun bindConfigurationItemRepositoryImpl(
        implementation: ConfigurationItemRepositoryImpl
    ): ConfigurationItemRepository
}
