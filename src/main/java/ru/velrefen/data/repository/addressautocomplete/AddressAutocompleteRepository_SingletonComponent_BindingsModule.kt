/*
 * Tells Hilt which implementation to supply wherever the address autocomplete repository interface
 * is injected.
 */
package ru.velrefen.data.repository.addressautocomplete

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ru.velrefen.domain.repository.addressautocomplete.AddressAutocompleteRepository

@Module
@InstallIn(SingletonComponent::class)
internal interface AddressAutocompleteRepository_SingletonComponent_BindingsModule {
  @Binds
  fun bindAddressAutocompleteRepositoryImpl(implementation: AddressAutocompleteRepositoryImpl): AddressAutocompleteRepository
}
