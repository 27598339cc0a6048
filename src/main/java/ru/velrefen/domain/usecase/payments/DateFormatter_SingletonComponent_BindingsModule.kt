/*
 * Hilt module binding DateFormatterImpl to DateFormatter in the singleton component, so it can be
 * injected from every Hilt component.
 */
package ru.velrefen.domain.usecase.payments

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface DateFormatter_SingletonComponent_BindingsModule {
    @Binds
    fun bindDateFormatterImpl(implementation: DateFormatterImpl): DateFormatter
}
