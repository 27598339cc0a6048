/*
 * Compose local through which screens obtain the video session manager factory. Reading it without
 * a provider throws immediately.
 */
@file:JvmName("VideoSessionManagerFactoryKt")

package ru.velrefen.modern.features.intercom.communication.video

import androidx.compose.runtime.staticCompositionLocalOf

val LocalVideoSessionManagerFactory = staticCompositionLocalOf<VideoSessionManagerFactory> {
    error("CreateSessionManagerUseCase was not provided!")
}
