/*
 * Holds the reducer itself rather than an intent body. It is a plain, non-suspending function from
 * Orbit's SimpleContext to a new state, shaped to be passed to reduce.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_request.new_kpp_create_request_screen

import org.orbitmvi.orbit.syntax.simple.SimpleContext

import ru.velrefen.modern.ui.screens.requests.new_kpp_request.new_kpp_create_request_screen.components.NewKppCreateRequestFragmentState

/** Builds the loaded state from the service cached in the view model. */
internal class NewKppCreateRequestViewModelLoadServiceClosure6x1(
    private val model: NewKppCreateRequestViewModel
) : (SimpleContext<NewKppCreateRequestState>) -> NewKppCreateRequestState {
    /**
     * cachedService is read from the view model on each of four accesses. Null gives Loaded(null)
     * and all three flags false. dynamicFieldsList is not named, so it keeps its earlier value.
     */
    override fun invoke(context: SimpleContext<NewKppCreateRequestState>) = context.state.copy(
        newKppCreateRequestFragmentState = NewKppCreateRequestFragmentState.Loaded(model.cachedService),
        isReusablePassAllowed = model.cachedService?.isReusablePassAllowed ?: false,
        isCarPassAllowed = model.cachedService?.isCarPassAllowed ?: false,
        isNewPassNotificationToGuestEnabled = model.cachedService?.isNewPassNotificationToGuestEnable ?: false,
    )
}
