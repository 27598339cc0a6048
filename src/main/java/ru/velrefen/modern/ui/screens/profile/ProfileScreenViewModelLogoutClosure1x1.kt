package ru.velrefen.modern.ui.screens.profile

import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * A plain, non-suspending reducer function; it only changes the flag inside userState.
 */
internal object ProfileScreenViewModelLogoutClosure1x1 :
    (SimpleContext<ProfileScreenState>) -> ProfileScreenState {

    // Marks the user as logging out, everything else is kept
    override fun invoke(context: SimpleContext<ProfileScreenState>): ProfileScreenState {
        return context.state.copy(
            userState = context.state.userState.copy(isLoading = true)
        )
    }
}
