/*
 * Builds the screen state for the moment intercoms have finished loading. The pager leaves its
 * loading state and shows the view model's cached card states, and the video settings are reset.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.intercoms

import androidx.compose.runtime.mutableStateOf
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.modern.features.intercom.presentation.screens.components.VideoSettingsState
import ru.velrefen.modern.features.intercom.presentation.screens.intercoms.components.pagerfragment.IntercomPagerFragmentState
import ru.velrefen.modern.ui.components.buttons.ButtonState

internal class IntercomsScreenViewModelOnIntercomsLoadedClosure2x1(
    private val viewModel: IntercomsScreenViewModel,
) : (SimpleContext<IntercomsScreenState>) -> IntercomsScreenState {

    /**
     * This is a pure reducer. The card list is read from the view model at invocation, so whatever
     * the cache holds at that moment is what the pager shows.
     */
    override fun invoke(context: SimpleContext<IntercomsScreenState>): IntercomsScreenState {
        // isVideoRotated is not passed to VideoSettingsState, so it takes the constructor's
        // default instead of keeping the prior value. A fresh mutableStateOf holder replaces the
        // old pager holder rather than mutating it.
        return context.state.copy(
            intercomPagerFragmentState = mutableStateOf(
                IntercomPagerFragmentState(
                    isLoading = false,
                    intercomCardStates = viewModel.cachedIntercomCardSates
                )
            ),
            // Fresh video settings: all buttons loaded, audio on
            videoSettingsState = VideoSettingsState(
                buttonToggleAudio = ButtonState.Loaded(),
                buttonRotateVideoState = ButtonState.Loaded(),
                buttonFullScreenVideoState = ButtonState.Loaded(),
                isAudioEnabled = true
            )
        )
    }
}
