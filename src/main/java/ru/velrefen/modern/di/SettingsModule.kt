/*
 * Builds a SettingsModel over APIMethodsNew; the provider is unscoped, so every injection gets a
 * fresh instance.
 */
package ru.velrefen.modern.di

import dagger.Module
import dagger.Provides
import ru.velrefen.domain.models.profile.SettingsModel
import ru.velrefen.modern.data.network.APIMethodsNew

@Module
class SettingsModule {
    @Provides
    fun provideSettingsModel(apiService: APIMethodsNew): SettingsModel =
        SettingsModel(apiService)
}
