/*
 * Closed set of three effects: navigation carrying a request id, plus two payload-free signals for
 * a created request and a back press.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen

sealed interface NewKppCreateRequestSideEffect {
    class NavigateToRequestScreen(val requestId: Long) :
        NewKppCreateRequestSideEffect

    data object NewRequestCreated : NewKppCreateRequestSideEffect

    data object BackPressed : NewKppCreateRequestSideEffect
}
