/*
 * Runs as an Orbit intent block that finishes fast ticket payment. It first reduces the state to
 * hide the waiting placeholder and load the order button from the model's cached values. It then
 * posts a side effect that opens the pay screen.
 */
package ru.velrefen.modern.ui.screens.services.service_info

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

import ru.velrefen.domain.model.PaymentInfo
import ru.velrefen.domain.models_old.Invoice
import ru.velrefen.domain.models_old.Service
import ru.velrefen.helpers.StringsHelper
import ru.velrefen.modern.ui.screens.services.service_info.components.order_button.OrderButtonState

internal class ServiceInfoViewModelTicketFastPayClosure2x1x1(
    private val paymentInfo: PaymentInfo,
    private val invoice: Invoice,
    private val model: ServiceInfoViewModel,
    private val service: Service
) : suspend (SimpleSyntax<ServiceInfoState, ServiceInfoSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<ServiceInfoState, ServiceInfoSideEffect>) {
        // The button text, count and enabled flag are rebuilt from the model's cached item count,
        // user info and service, so the button matches the model when the pay screen opens.
        syntax.reduce {
            state.copy(
                showWaitingPlaceholder = false,
                buttonState = OrderButtonState.Loaded(
                    buttonText = StringsHelper.getTextForButton(
                        service.isFastTicketCreation,
                        model.getTotalPrice(model.cachedItemsCount)
                    ),
                    initialProductCount = model.cachedItemsCount,
                    isEnabled = model.orderButtonEnabledUseCase(
                        model.cachedUserInfo,
                        model.cachedService
                    )
                )
            )
        }
        // A null configuration item or id throws here, after the state reduce has been applied and
        // before any side effect is posted.
        val itemId = model.cachedConfigurationItem?.id!!
        syntax.postSideEffect(
            ServiceInfoSideEffect.OpenPayScreen(
                paymentInfo = paymentInfo,
                invoice = invoice,
                configurationItemId = itemId
            )
        )
    }
}
