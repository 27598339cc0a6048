package ru.velrefen.data.repository.invoices

import dagger.Binds
import dagger.Module
import ru.velrefen.domain.repository.invoices.InvoicesRepository

/**
 * Binds InvoicesRepositoryImpl wherever InvoicesRepository is injected; the module name ties it to
 * the singleton component.
 */
@Module
internal interface InvoicesRepository_SingletonComponent_BindingsModule {
  @Binds
  public fun bindInvoicesRepositoryImpl(implementation: InvoicesRepositoryImpl): InvoicesRepository
}
