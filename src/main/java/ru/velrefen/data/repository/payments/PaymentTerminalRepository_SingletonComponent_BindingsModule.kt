/*
 * Binds PaymentTerminalRepository to PaymentTerminalRepositoryImpl in Hilt's singleton component,
 * so every injection of the interface receives one shared instance built through its @Inject
 * constructor.
 */
package ru.velrefen.data.repository.payments

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import ru.velrefen.domain.repository.payments.PaymentTerminalRepository

@Module
@InstallIn(SingletonComponent::class)
interface PaymentTerminalRepository_SingletonComponent_BindingsModule {
  @Binds
  @Singleton
  fun bindPaymentTerminalRepositoryImpl(implementation: PaymentTerminalRepositoryImpl):
      PaymentTerminalRepository
}
