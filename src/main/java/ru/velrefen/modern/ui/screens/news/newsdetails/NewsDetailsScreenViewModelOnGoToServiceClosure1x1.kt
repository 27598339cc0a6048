/*
 * Reducer object, shaped to be passed to Orbit's reduce, that returns the current state with
 * goToServiceButtonState set to Loading and every other field unchanged.
 */
package ru.velrefen.modern.ui.screens.news.newsdetails

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.modern.ui.components.buttons.ButtonState

internal object NewsDetailsScreenViewModelOnGoToServiceClosure1x1 :
    (SimpleContext<NewsDetailsScreenState>) -> NewsDetailsScreenState {

    override fun invoke(reduceContext: SimpleContext<NewsDetailsScreenState>): NewsDetailsScreenState {
        // The object holds no fields, so one shared instance serves every call.
        return reduceContext.state.copy(
            goToServiceButtonState = ButtonState.Loading
        )
    }
}
