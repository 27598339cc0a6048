/*
 * Flips the audio flag taken from the current state's video settings, then applies it to the state
 * and posts it as a side effect, so the state is updated before observers of the effect react.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.intercoms

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

/** Переключает звук: обновляет состояние и отправляет побочный эффект с новым значением. */
internal class IntercomsScreenViewModelToggleAudioTrackClosure :
    suspend (SimpleSyntax<IntercomsScreenState, IntercomsScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<IntercomsScreenState, IntercomsScreenSideEffect>) {
        // The value is read once, before reduce, so the reducer and the side effect get the same
        // value; for example, true becomes false for both.
        val enabled = !syntax.state.videoSettingsState.isAudioEnabled
        syntax.reduce(IntercomsScreenViewModelToggleAudioTrackClosure1x1(enabled))
        syntax.postSideEffect(IntercomsScreenSideEffect.ToggleAudio(isEnabled = enabled))
    }
}
