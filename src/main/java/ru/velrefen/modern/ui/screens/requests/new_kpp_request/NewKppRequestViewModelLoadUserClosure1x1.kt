package ru.velrefen.modern.ui.screens.requests.new_kpp_request

import org.orbitmvi.orbit.syntax.simple.SimpleContext

// Marks the state as loading while the user info is being fetched.
internal object NewKppRequestViewModelLoadUserClosure1x1 :
    (SimpleContext<NewKppRequestState>) -> NewKppRequestState {

    /**
     * Only isLoading changes; every other field of the current state is copied unchanged.
     */
    override fun invoke(context: SimpleContext<NewKppRequestState>): NewKppRequestState =
        context.state.copy(isLoading = true)
}
