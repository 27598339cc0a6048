/*
 * Hilt module that binds PaymentsRepositoryImpl as the implementation of PaymentsRepository in the
 * application-wide singleton component.
 */
package ru.velrefen.data.repository.payments

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import ru.velrefen.domain.repository.payments.PaymentsRepository

@Module
@InstallIn(SingletonComponent::class)
public interface PaymentsRepository_SingletonComponent_BindingsModule {
  /**
   * With the Singleton scope, every injection of PaymentsRepository gets one shared
   * PaymentsRepositoryImpl instance.
   */
  @Binds
  @Singleton
  public abstract
      fun bindPaymentsRepositoryImpl(`implementation`: PaymentsRepositoryImpl):
      PaymentsRepository
}
