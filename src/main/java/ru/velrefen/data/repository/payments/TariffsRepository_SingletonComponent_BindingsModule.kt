package ru.velrefen.data.repository.payments

import dagger.Binds
import ru.velrefen.domain.repository.payments.TariffsRepository

@dagger.Module
abstract interface TariffsRepository_SingletonComponent_BindingsModule {
  @Binds
  abstract
      fun bindTariffsRepositoryImpl(implementation: TariffsRepositoryImpl): TariffsRepository
}
