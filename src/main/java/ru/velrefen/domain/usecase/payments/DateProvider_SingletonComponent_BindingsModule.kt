/*
 * Hilt module binding DateProviderImpl to DateProvider in the singleton component, so the binding
 * can be injected from every Hilt component.
 */
package ru.velrefen.domain.usecase.payments

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface DateProvider_SingletonComponent_BindingsModule {
    @Binds
    fun bindDateProviderImpl(implementation: DateProviderImpl): DateProvider
}
