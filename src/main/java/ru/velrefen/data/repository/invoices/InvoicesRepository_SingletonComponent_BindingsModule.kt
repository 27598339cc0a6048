/*
 * Hilt module in the singleton component that binds InvoicesRepositoryImpl as the implementation
 * injected wherever InvoicesRepository is requested.
 */
package ru.velrefen.data.repository.invoices

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ru.velrefen.domain.repository.invoices.InvoicesRepository

@Module
@InstallIn(SingletonComponent::class)
internal interface InvoicesRepository_SingletonComponent_BindingsModule {
  @Binds
  public fun bindInvoicesRepositoryImpl(implementation: InvoicesRepositoryImpl): InvoicesRepository
}
