/*
 * Dagger module that binds AutoPaymentRepositoryImpl wherever AutoPaymentRepository is injected;
 * DisableInstallInCheck lets it omit a Hilt InstallIn component.
 */
package ru.velrefen.data.repository.payments

import dagger.Binds
import dagger.Module
import dagger.hilt.migration.DisableInstallInCheck
import ru.velrefen.domain.repository.payments.AutoPaymentRepository

@Module
@DisableInstallInCheck
internal interface AutoPaymentRepository_SingletonComponent_BindingsModule {
  @Binds
  fun bindAutoPaymentRepositoryImpl(implementation: AutoPaymentRepositoryImpl): AutoPaymentRepository
}
