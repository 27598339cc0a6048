package ru.velrefen.data.repository.paymo

import dagger.Binds
import dagger.Module

import ru.velrefen.domain.repository.paymo.PaymoRepository

@Module
internal interface PaymoRepository_SingletonComponent_BindingsModule {

	@Binds
	fun bindPaymoRepositoryImpl(
		implementation: PaymoRepositoryImpl
	): PaymoRepository

}
