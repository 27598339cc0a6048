/*
 * Sets the audio flag in the video settings to the given value, keeping the other video settings.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.intercoms

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class IntercomsScreenViewModelToggleAudioTrackClosure1x1(
    private val isEnabled: Boolean,
) : (SimpleContext<IntercomsScreenState>) -> IntercomsScreenState {

    /**
     * This sets the flag rather than toggling it, so applying the same value twice changes
     * nothing.
     */
    override fun invoke(context: SimpleContext<IntercomsScreenState>): IntercomsScreenState {
        return context.state.copy(
            videoSettingsState = context.state.videoSettingsState.copy(isAudioEnabled = isEnabled)
        )
    }
}
