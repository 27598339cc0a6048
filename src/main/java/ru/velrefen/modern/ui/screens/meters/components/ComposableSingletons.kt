/*
 * Holds four composable lambdas that each render CardMeter with a fixed MeterInfoState and empty
 * edit, archive and ticket callbacks, so clicks on these cards do nothing. The states differ only
 * in their flags, their submission window and their ticket info, which lets each variant of the
 * card be shown on its own. No state is shared: each lambda builds a new MeterInfoState every time
 * it is composed.
 */
package ru.velrefen.modern.ui.screens.meters.components

import androidx.compose.runtime.Composable
import ru.velrefen.R
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.domain.model.meters.MeterTicketToAttorneyInfo
import ru.velrefen.domain.model.meters.TicketToAttorneyStatus
import ru.velrefen.modern.ui.screens.meters.common.MeterInfoState

// Sample meter cards with no-op click handlers.
object `ComposableSingletons$CardMeterKt` {
    /**
     * canSubmit, isExternallyManaged and isOverdue are all true while isSubmittedExtra is false,
     * with a submission window of days 1 to 31; ticketToAttorneyInfo is left out, so whatever
     * default MeterInfoState declares applies.
     */
    internal val lambda_1: @Composable () -> Unit = {
        CardMeter(
            item = MeterInfoState(
                name = UiText.DynamicString("Холодная вода"),
                summary = "№1234567890",
                icon = R.drawable.ic_cold_water,
                subtext = "Домопультовая, д. 1, кв. 1",
                submitSubtextExtra = "2 февраля 2036",
                summaryResultExtra = null,
                submitDayFrom = 1,
                submitDayTo = 31,
                canSubmit = true,
                isExternallyManaged = true,
                isOverdue = true,
                isSubmittedExtra = false,
            ),
            onEditClick = {},
            onArchiveClick = {},
            onTicketToAttorneyClick = {},
        )
    }

    /**
     * submitDayFrom and submitSubtextExtra are null while submitDayTo stays 31, and canSubmit is
     * false; the summary has no "№" prefix, since the card shows the string exactly as given.
     */
    internal val lambda_2: @Composable () -> Unit = {
        CardMeter(
            item = MeterInfoState(
                name = UiText.DynamicString("Холодная вода"),
                summary = "1234567890",
                icon = R.drawable.ic_cold_water,
                subtext = "Домопультовая, д. 1, кв. 1",
                submitSubtextExtra = null,
                summaryResultExtra = null,
                submitDayFrom = null,
                submitDayTo = 31,
                canSubmit = false,
                isExternallyManaged = true,
                isOverdue = false,
                isSubmittedExtra = false,
            ),
            onEditClick = {},
            onArchiveClick = {},
            onTicketToAttorneyClick = {},
        )
    }

    /**
     * A card that is not externally managed and is already submitted, carrying ticket info with id
     * 32L and status ALREADY_CREATED.
     */
    internal val lambda_3: @Composable () -> Unit = {
        CardMeter(
            item = MeterInfoState(
                name = UiText.DynamicString("Электричество"),
                summary = "4446666",
                icon = R.drawable.ic_electricity,
                subtext = "Домопультовая, д. 2, кв. 1",
                submitSubtextExtra = "13 февраля 2024",
                summaryResultExtra = null,
                submitDayFrom = 1,
                submitDayTo = 31,
                canSubmit = true,
                isExternallyManaged = false,
                isOverdue = false,
                isSubmittedExtra = true,
                ticketToAttorneyInfo = MeterTicketToAttorneyInfo(
                    32L,
                    TicketToAttorneyStatus.ALREADY_CREATED,
                ),
            ),
            onEditClick = {},
            onArchiveClick = {},
            onTicketToAttorneyClick = {},
        )
    }

    /**
     * Uses the same ticket id 32L as lambda_3 but with status CAN_BE_CREATED, and has both
     * canSubmit and isSubmittedExtra false, so the two cards differ in ticket status and
     * submission state.
     */
    internal val lambda_4: @Composable () -> Unit = {
        CardMeter(
            item = MeterInfoState(
                name = UiText.DynamicString("Электричество"),
                summary = "44422-11",
                icon = R.drawable.ic_electricity,
                subtext = "Зеленая, д. 5, кв. 112",
                submitSubtextExtra = "13 февраля 2024",
                summaryResultExtra = null,
                submitDayFrom = 1,
                submitDayTo = 31,
                canSubmit = false,
                isExternallyManaged = false,
                isOverdue = false,
                isSubmittedExtra = false,
                ticketToAttorneyInfo = MeterTicketToAttorneyInfo(
                    32L,
                    TicketToAttorneyStatus.CAN_BE_CREATED,
                ),
            ),
            onEditClick = {},
            onArchiveClick = {},
            onTicketToAttorneyClick = {},
        )
    }
}
