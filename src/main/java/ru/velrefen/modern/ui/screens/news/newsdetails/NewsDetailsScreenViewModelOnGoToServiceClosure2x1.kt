/*
 * Restores the go-to-service button to its loaded form, labelled with the advert service string,
 * as a single Orbit state reduction.
 */
package ru.velrefen.modern.ui.screens.news.newsdetails

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.R
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.modern.ui.components.buttons.ButtonState

internal class NewsDetailsScreenViewModelOnGoToServiceClosure2x1 :
    suspend (SimpleSyntax<NewsDetailsScreenState, NewsDetailsScreenSideEffect>) -> Unit {
    override suspend fun invoke(
        syntax: SimpleSyntax<NewsDetailsScreenState, NewsDetailsScreenSideEffect>
    ) {
        syntax.reduce {
            // copy keeps every other field unchanged and replaces only the button state, whatever
            // variant it held before.
            state.copy(
                goToServiceButtonState = ButtonState.Loaded(
                    text = UiText.StringResource(R.string.advert_service)
                )
            )
        }
    }
}
