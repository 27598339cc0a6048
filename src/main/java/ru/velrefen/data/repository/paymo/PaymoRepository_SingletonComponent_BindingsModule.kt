/*
 * Makes Hilt supply PaymoRepositoryImpl wherever PaymoRepository is injected in the
 * application-wide component.
 */
package ru.velrefen.data.repository.paymo

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import ru.velrefen.domain.repository.paymo.PaymoRepository

@Module
@InstallIn(SingletonComponent::class)
internal interface PaymoRepository_SingletonComponent_BindingsModule {

	@Binds
	fun bindPaymoRepositoryImpl(
		implementation: PaymoRepositoryImpl
	): PaymoRepository

}
