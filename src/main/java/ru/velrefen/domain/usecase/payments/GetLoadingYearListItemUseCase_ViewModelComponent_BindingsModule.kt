/*
 * Hilt module that binds GetLoadingYearListItemUseCaseImpl to GetLoadingYearListItemUseCase in the
 * ViewModel component, so ViewModels that inject the interface receive this implementation.
 */
package ru.velrefen.domain.usecase.payments

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@InstallIn(ViewModelComponent::class)
@Module
interface GetLoadingYearListItemUseCase_ViewModelComponent_BindingsModule {

    @Binds
    fun bindGetLoadingYearListItemUseCaseImpl(
        implementation: GetLoadingYearListItemUseCaseImpl
    ): GetLoadingYearListItemUseCase

}
