/*
 * Holds ready-made composable lambdas for the request info screen. Each one is stored in a field
 * of a single object, so every caller gets the same lambda instance. Two lambdas are lazy-list
 * items: a small gap and a loading skeleton. The other two render RequestInfoFragment: one with
 * fixed sample data in its loaded state, the other in its loading form. No state is shared between
 * the lambdas, and they can be used in any order.
 */
package ru.velrefen.modern.ui.screens.requests.request.components.requestinfo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.velrefen.core.domain.common.UiText
import ru.velrefen.modern.ui.components.buttons.ButtonState
import ru.velrefen.modern.ui.components.cards.WarningMessageType
import ru.velrefen.modern.ui.components.loading.TextLineLoading
import ru.velrefen.modern.ui.components.textfields.TextCellsLoading
import ru.velrefen.modern.ui.screens.dashboard.components.WarningMessageState
import ru.velrefen.modern.ui.screens.requests.request.components.rateinfo.RateInfoFragmentState
import ru.velrefen.modern.ui.screens.requests.request.components.requestinvoicebutton.RequestInvoicesButtonState
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * The object's fields are created once, on first access to the object, and are then reused by
 * every caller.
 */
internal object ComposableSingletonsRequestInfoFragmentKt {
    /**
     * Declared with a LazyItemScope receiver, so it is meant to be passed as the content of a lazy
     * list item; it adds a 4 dp vertical gap.
     */
    internal val lambda1: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(4.dp))
    }

    // Loading placeholder: header lines followed by placeholder cells
    internal val lambda2: @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Bar heights reuse the typography line height's number as dp, so a 24 sp line height
            // gives a 24 dp bar; the widths shrink from 200 to 140 to 100 dp.
            TextLineLoading(
                modifier = Modifier.width(200.dp),
                height = velrefenTypography.h2.lineHeight.value.dp
            )
            TextLineLoading(
                modifier = Modifier.width(140.dp),
                height = velrefenTypography.body1.lineHeight.value.dp
            )
            TextLineLoading(
                modifier = Modifier.width(100.dp),
                height = velrefenTypography.body1.lineHeight.value.dp
            )
        }
        repeat(5) {
            // These five cells come after the Column, not inside it, so the Column's 8 dp spacing
            // does not apply to them.
            TextCellsLoading()
        }
    }

    /**
     * Renders the fragment with fixed sample text, a visible warning with a button, the invoices
     * button shown with id 1L, and rating shown with needRate 3. The two empty lists and seven
     * nulls after requestDescription are positional, so they must follow the constructor's
     * parameter order.
     */
    internal val lambda3: @Composable () -> Unit = {
        RequestInfoFragment(
            showWarning = WarningMessageState.Visible(
                type = WarningMessageType.MESSAGE_BUTTON,
                message = UiText.DynamicString("У вас не оплачен счет на сумму 1400 Р")
            ),
            fragmentState = RequestInfoFragmentState.Loaded(
                requestNumber = UiText.DynamicString("123456789"),
                creationDate = UiText.DynamicString("12.12.2020"),
                status = UiText.DynamicString("Решена"),
                statusColor = VelrefenSdkConfigManager.ColorPalette.statusPrimarySuccess,
                clientInfo = UiText.DynamicString("Иванов Иван, +7 999 999 99 99"),
                address = "г. Москва, ул. Ленина, д. 1, кв. 1",
                canRemoveRequest = true,
                canClose = false,
                requestTitle = UiText.DynamicString("Уборка квартиры"),
                totalPrice = UiText.DynamicString("1400 Р"),
                discussionCountUnread = 2,
                removeRequestButtonText = UiText.DynamicString("Убрать квартиру"),
                requestDescription = UiText.DynamicString("Описание заявки"),
                emptyList(),
                emptyList(),
                null,
                null,
                null,
                null,
                null,
                null,
                null
            ),
            showRequestInvoicesButton = RequestInvoicesButtonState.Visible(1L),
            showSubmitRequestButton = ButtonState.Loaded(),
            rateInfoFragmentState = RateInfoFragmentState(
                rateInfoVisible = true,
                needRate = 3
            ),
            onMapClicked = {}
        )
    }

    /**
     * Shows the fragment's loading form, which takes no arguments.
     */
    internal val lambda4: @Composable () -> Unit = {
        RequestInfoFragmentLoading()
    }
}
