/*
 * Hilt module installed in the singleton component. It binds SplitPaymentsRepositoryImpl to
 * SplitPaymentsRepository, so injecting the interface supplies the @Inject-constructed
 * implementation.
 */
package ru.velrefen.modern.features.splitpayments.data.repository

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ru.velrefen.modern.features.splitpayments.domain.repository.SplitPaymentsRepository

@Module
@InstallIn(SingletonComponent::class)
interface SplitPaymentsRepository_SingletonComponent_BindingsModule {
    @Binds
    fun bindSplitPaymentsRepositoryImpl(implementation: SplitPaymentsRepositoryImpl): SplitPaymentsRepository
}
