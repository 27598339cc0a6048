/*
 * Hilt module that binds GetExpandedYearListItemUseCaseImpl to its interface for injection within
 * the ViewModel component.
 */
package ru.velrefen.domain.usecase.payments

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
interface GetExpandedYearListItemUseCase_ViewModelComponent_BindingsModule {
    @Binds
    fun bindGetExpandedYearListItemUseCaseImpl(implementation: GetExpandedYearListItemUseCaseImpl): GetExpandedYearListItemUseCase
}
