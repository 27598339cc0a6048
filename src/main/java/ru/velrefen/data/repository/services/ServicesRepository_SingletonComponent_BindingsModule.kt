package ru.velrefen.data.repository.services

import dagger.Binds
import dagger.Module
import ru.velrefen.domain.repository.services.ServicesRepository

@Module
interface ServicesRepository_SingletonComponent_BindingsModule {

    /**
     * Any injection of ServicesRepository gets ServicesRepositoryImpl.
     */
    @Binds
    fun bindServicesRepositoryImpl(implementation: ServicesRepositoryImpl): ServicesRepository
}
