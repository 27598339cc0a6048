/*
 * Hilt module that supplies CheckDebtsListEmptyUseCaseImpl wherever CheckDebtsListEmptyUseCase is
 * injected within the ViewModel component.
 */
package ru.velrefen.domain.usecase.payments

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
interface CheckDebtsListEmptyUseCase_ViewModelComponent_BindingsModule {
    @Binds
    fun bindCheckDebtsListEmptyUseCaseImpl(implementation: CheckDebtsListEmptyUseCaseImpl): CheckDebtsListEmptyUseCase
}
