/*
 * Hilt module in the singleton component that binds the RbsModelOperations interface to the
 * RbsModel implementation.
 */
package ru.velrefen._legacy.data.models

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import ru.velrefen._legacy.domain.interactor.RbsModelOperations

@Module
@InstallIn(SingletonComponent::class)
interface RbsModelOperations_SingletonComponent_BindingsModule {
    @Binds
    @Singleton
    fun bindRbsModel(implementation: RbsModel): RbsModelOperations
}
