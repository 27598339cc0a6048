/*
 * Hilt module that binds GetServiceListForFastServicesForUtilitiesUseCaseImpl to
 * GetServiceListForFastServicesForUtilitiesUseCase in the ViewModel component, so ViewModels
 * injecting the interface get the recursive flattener.
 */
package ru.velrefen.domain.usecase.payments

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@InstallIn(ViewModelComponent::class)
@Module
interface GetServiceListForFastServicesForUtilitiesUseCase_ViewModelComponent_BindingsModule {

    @Binds
    fun bindGetServiceListForFastServicesForUtilitiesUseCaseImpl(
        implementation: GetServiceListForFastServicesForUtilitiesUseCaseImpl
    ): GetServiceListForFastServicesForUtilitiesUseCase

}
