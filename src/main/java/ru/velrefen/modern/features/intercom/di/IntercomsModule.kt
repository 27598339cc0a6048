/*
 * Supplies the app-wide singletons for the intercom feature. These are the Retrofit API, the
 * repository built on it, and the WebRTC session manager and peer connection factories.
 * IntercomsApi is created first and passed into IntercomsRepositoryImpl by Dagger. The two WebRTC
 * factories get only the application Context, never an Activity, so they can outlive screens.
 */
package ru.velrefen.modern.features.intercom.di

import android.content.Context

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.core.data.network.retrofit.RetrofitManager
import ru.velrefen.modern.features.intercom.communication.webrtc.peer.StreamPeerConnectionFactory
import ru.velrefen.modern.features.intercom.communication.webrtc.sessions.WebRtcSessionManagerFactory
import ru.velrefen.modern.features.intercom.communication.webrtc.sessions.WebRtcSessionManagerFactoryImpl
import ru.velrefen.modern.features.intercom.data.IntercomsApi
import ru.velrefen.modern.features.intercom.data.repository.IntercomsRepositoryImpl
import ru.velrefen.modern.features.intercom.domain.repository.IntercomsRepository

@Module
@InstallIn(SingletonComponent::class)
internal class IntercomsModule {

    /**
     * The endpoint is read from LocalSettingsHelper only when this singleton is first created.
     * Later changes to endpointWithGateKeeper do not affect the existing API instance.
     */
    @Provides
    @Singleton
    fun provideIntercomsApi(
        retrofitManager: RetrofitManager
    ): IntercomsApi =
        retrofitManager.createRetrofitByEndpoint(LocalSettingsHelper.endpointWithGateKeeper)
            .create(IntercomsApi::class.java)

    /**
     * The repository gets the singleton API above, so all repository calls go through the same
     * Retrofit instance.
     */
    @Provides
    @Singleton
    fun provideIntercomsRepository(intercomsApi: IntercomsApi): IntercomsRepository =
        IntercomsRepositoryImpl(intercomsApi)

    /**
     * Uses the application Context because the result is kept for the app's lifetime.
     */
    @Provides
    @Singleton
    fun provideSessionManagerFactory(
        @ApplicationContext context: Context
    ): WebRtcSessionManagerFactory =
        WebRtcSessionManagerFactoryImpl(
            context = context
        )

    /**
     * Singleton, so one peer connection factory is shared by every call session.
     */
    @Provides
    @Singleton
    fun provideStreamPeerConnectionFactory(
        @ApplicationContext context: Context
    ): StreamPeerConnectionFactory =
        StreamPeerConnectionFactory(context = context)
}
