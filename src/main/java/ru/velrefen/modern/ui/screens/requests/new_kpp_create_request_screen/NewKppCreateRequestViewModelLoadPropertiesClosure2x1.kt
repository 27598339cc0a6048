/*
 * Orbit intent body that puts the screen's button back into its loaded state, labelled with the
 * save string resource.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.R
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.modern.ui.components.buttons.ButtonState

internal class NewKppCreateRequestViewModelLoadPropertiesClosure2x1 :
    suspend (SimpleSyntax<NewKppCreateRequestState, NewKppCreateRequestSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<NewKppCreateRequestState, NewKppCreateRequestSideEffect>) {
        syntax.reduce {
            state.copy(
                buttonState = ButtonState.Loaded(UiText.StringResource(R.string.save))
            )
        }
    }
}
