/*
 * Reducer that opens the error dialog and, in the same state copy, puts the order button back into
 * a loaded state. The button's text, initial count and enabled flag are all recomputed from the
 * service, item count and user info cached on the view model when the reducer runs.
 */
package ru.velrefen.modern.ui.screens.services.service_info

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.helpers.StringsHelper
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState
import ru.velrefen.modern.ui.screens.services.service_info.components.order_button.OrderButtonState

internal class ServiceInfoViewModelShowErrorDialogClosure1x1(
    private val viewModel: ServiceInfoViewModel,
    private val errorModel: ErrorModelNew?
) : (SimpleContext<ServiceInfoState>) -> ServiceInfoState {
    override fun invoke(context: SimpleContext<ServiceInfoState>): ServiceInfoState {
        // A null error model still gives a visible dialog, with a null title and message. A
        // missing cached service makes the fast-creation flag false when the button text is
        // chosen.
        return context.state.copy(
            buttonState = OrderButtonState.Loaded(
                buttonText = StringsHelper.getTextForButton(
                    viewModel.cachedService?.isFastTicketCreation ?: false,
                    viewModel.getTotalPrice(viewModel.cachedItemsCount),
                ),
                initialProductCount = viewModel.cachedItemsCount,
                isEnabled = viewModel.orderButtonEnabledUseCase(viewModel.cachedUserInfo, viewModel.cachedService)
            ),
            errorDialogState = ErrorDialogState.Visible(
                title = errorModel?.title,
                message = errorModel?.errorMessage
            )
        )
    }
}
