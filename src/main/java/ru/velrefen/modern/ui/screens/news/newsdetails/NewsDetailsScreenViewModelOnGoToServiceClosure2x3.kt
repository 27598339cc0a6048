/*
 * Handles a failed go-to-service attempt by showing an error dialog built from the error model and
 * putting the service button back in its loaded state.
 */
package ru.velrefen.modern.ui.screens.news.newsdetails

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.R
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.modern.ui.components.buttons.ButtonState
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

internal class NewsDetailsScreenViewModelOnGoToServiceClosure2x3(
    private val errorModel: ErrorModelNew
) : suspend (SimpleSyntax<NewsDetailsScreenState, NewsDetailsScreenSideEffect>) -> Unit {
    override suspend fun invoke(
        syntax: SimpleSyntax<NewsDetailsScreenState, NewsDetailsScreenSideEffect>
    ) {
        // Both fields change in one reduce, so observers never see the dialog without the restored
        // button.
        syntax.reduce {
            // The title falls back to an empty string. The text prefers message, then
            // errorMessage, then an empty string; for example, message null with errorMessage
            // "Timeout" gives "Timeout".
            state.copy(
                errorDialogState = ErrorDialogState.Visible(
                    errorModel.title.orEmpty(),
                    errorModel.message ?: errorModel.errorMessage.orEmpty()
                ),
                goToServiceButtonState = ButtonState.Loaded(
                    text = UiText.StringResource(R.string.advert_service)
                )
            )
        }
    }
}
