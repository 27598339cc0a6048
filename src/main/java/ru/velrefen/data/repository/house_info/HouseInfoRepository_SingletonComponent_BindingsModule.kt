/*
 * Hilt binding that serves HouseInfoRepositoryImpl for HouseInfoRepository in the application-wide
 * component, scoped with @Singleton so one instance is shared.
 */
package ru.velrefen.data.repository.house_info

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import ru.velrefen.domain.repository.house_info.HouseInfoRepository

@Module
@InstallIn(SingletonComponent::class)
interface HouseInfoRepository_SingletonComponent_BindingsModule {

    @Singleton
    @Binds
    fun bindHouseInfoRepositoryImpl(implementation: HouseInfoRepositoryImpl): HouseInfoRepository
}
