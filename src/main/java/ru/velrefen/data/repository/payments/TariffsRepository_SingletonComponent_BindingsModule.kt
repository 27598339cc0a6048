/*
 * Hilt module in the singleton component binding TariffsRepositoryImpl as TariffsRepository, so
 * injecting the interface supplies that class.
 */
package ru.velrefen.data.repository.payments

import dagger.Binds
import ru.velrefen.domain.repository.payments.TariffsRepository

@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
abstract interface TariffsRepository_SingletonComponent_BindingsModule {
  @Binds
  abstract
      fun bindTariffsRepositoryImpl(implementation: TariffsRepositoryImpl): TariffsRepository
}
