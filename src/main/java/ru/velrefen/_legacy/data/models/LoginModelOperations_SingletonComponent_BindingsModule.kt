package ru.velrefen._legacy.data.models

import dagger.Binds
import dagger.Module
import ru.velrefen._legacy.domain.interactor.LoginModelOperations

/**
 * Dagger binding that makes LoginModel the implementation supplied wherever LoginModelOperations
 * is injected.
 */
@Module
interface LoginModelOperations_SingletonComponent_BindingsModule {
    @Binds
    fun bindLoginModel(implementation: LoginModel): LoginModelOperations
}
