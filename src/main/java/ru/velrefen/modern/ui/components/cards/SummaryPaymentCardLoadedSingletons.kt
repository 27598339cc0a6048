/*
 * Holds ready-made composable lambdas for SummaryPaymentCardLoaded.kt, each created once in an
 * object and exposed as a static field through @JvmField. Four of them build RowCard variants, and
 * three of those are shifted horizontally by LocalScrollOutOffset read as dp. One lays out four
 * sample summary cards in a padded column, and another places that column inside ScaffoldBase. The
 * last shows the loading card.
 */
package ru.velrefen.modern.ui.components.cards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.velrefen.core.domain.common.UiText
import ru.velrefen.modern.ui.components.ScaffoldBase
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

/**
 * Each field is initialised once, when the object is first used, so every reader gets the same
 * lambda instance.
 */
internal object SummaryPaymentCardLoadedSingletons {
    // File: SummaryPaymentCardLoaded.kt
    @JvmField
    val lambda1: @Composable ColumnScope.() -> Unit = {
        RowCard {
        }
    }

    // File: SummaryPaymentCardLoaded.kt
    @JvmField
    val lambda2: @Composable ColumnScope.() -> Unit = {
        RowCard(
            modifier = Modifier.offset(x = LocalScrollOutOffset.current.dp),
            scrollOut = true
        ) {
        }
    }

    // File: SummaryPaymentCardLoaded.kt
    @JvmField
    val lambda3: @Composable ColumnScope.() -> Unit = {
        RowCard(
            modifier = Modifier.offset(x = LocalScrollOutOffset.current.dp),
            scrollOut = true,
            activated = true,
            height = 152.dp
        ) {
        }
    }

    // File: SummaryPaymentCardLoaded.kt
    @JvmField
    val lambda4: @Composable ColumnScope.() -> Unit = {
        RowCard(
            modifier = Modifier.offset(x = LocalScrollOutOffset.current.dp),
            scrollOut = true
        ) {
        }
    }

    // File: SummaryPaymentCardLoaded.kt
    @JvmField
    val lambda5: @Composable () -> Unit = {
        Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // Only this card sets showMessage to true; it has a negative total of -4891.0 and
            // passes no paidForText.
            SummaryPaymentCardLoaded(showMessage = true, address = UiText.DynamicString("Доступно к оплате"), totalSum = -4891.0, onCardClick = {}, onPayClick = {})
            // This is the one card that passes paidForText, and it pairs it with a negative total
            // of -2000.0.
            SummaryPaymentCardLoaded(paidForText = "Москва, пр.Ленина, д.24", showMessage = false, address = UiText.DynamicString("К оплате за капитальный ремонт по всем адресам"), totalSum = -2000.0, onCardClick = {}, onPayClick = {})
            // This card and the next one cover a totalSum of 0.0 next to the negative totals
            // above, both with showMessage false.
            SummaryPaymentCardLoaded(showMessage = false, address = UiText.DynamicString("К оплате за ЖКУ по всем адресам"), totalSum = 0.0, onCardClick = {}, onPayClick = {})
            // Differs from the card above only in its address text.
            SummaryPaymentCardLoaded(showMessage = false, address = UiText.DynamicString("К оплате за капитальный ремонт по всем адресам"), totalSum = 0.0, onCardClick = {}, onPayClick = {})
        }
    }

    // File: SummaryPaymentCardLoaded.kt
    @JvmField
    val lambda6: @Composable () -> Unit = {
        ScaffoldBase(
            errorDialogState = ErrorDialogState.Gone,
            onBackClick = {},
            content = lambda5
        )
    }

    // File: SummaryPaymentCardLoaded.kt
    @JvmField
    val lambda7: @Composable () -> Unit = {
        PaymentsCardLoading()
    }
}
