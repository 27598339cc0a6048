/*
 * Orbit reducer step that copies the current NewKppRequestState and sets showUserData to the view
 * model's user, read when the reduce runs; every other field keeps its value.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_request

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class NewKppRequestViewModelLoadUserClosure2x1(
    private val viewModel: NewKppRequestViewModel
) : suspend (SimpleSyntax<NewKppRequestState, NewKppRequestSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<NewKppRequestState, NewKppRequestSideEffect>) {
        syntax.reduce {
            state.copy(showUserData = viewModel.user)
        }
    }
}
