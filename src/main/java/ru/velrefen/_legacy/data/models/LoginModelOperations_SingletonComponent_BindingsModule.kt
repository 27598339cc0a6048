/*
 * Tells Hilt to supply the injected LoginModel wherever LoginModelOperations is requested, within
 * the application-wide SingletonComponent, so injection sites can ask for the interface alone.
 */
package ru.velrefen._legacy.data.models

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ru.velrefen._legacy.domain.interactor.LoginModelOperations

@Module
@InstallIn(SingletonComponent::class)
interface LoginModelOperations_SingletonComponent_BindingsModule {
    @Binds
    fun bindLoginModel(implementation: LoginModel): LoginModelOperations
}
