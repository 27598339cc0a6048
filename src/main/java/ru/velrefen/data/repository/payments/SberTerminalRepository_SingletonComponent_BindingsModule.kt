/*
 * Hilt module that supplies SberTerminalRepositoryImpl wherever SberTerminalRepository is injected
 * in the singleton component.
 */
package ru.velrefen.data.repository.payments

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import ru.velrefen.domain.repository.payments.SberTerminalRepository

@Module
@InstallIn(SingletonComponent::class)
public interface SberTerminalRepository_SingletonComponent_BindingsModule {
  /**
   * This binding has no scope annotation, so Hilt may create a new SberTerminalRepositoryImpl for
   * each injection.
   */
  @Binds
  public abstract
      fun bindSberTerminalRepositoryImpl(`implementation`: SberTerminalRepositoryImpl):
      SberTerminalRepository
}
